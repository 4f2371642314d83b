package com.velbeno.gifshow.model;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import common.utility.app.context.AppContextHolder;

/**
 * A multi-picture work (atlas / long picture) made from cropped album photos: its folder that
 * the crop work writes into, the signature of the photos it was made from, and one sub project of
 * cropped pieces per type.
 */
public class MultiplePhotosProject {

    /** The kinds of sub project; the int is the value the logger and intents carry. */
    public enum Type {
        PHOTO_MOVIE(0),
        ATLAS(1),
        LONGPICTURE(2);

        public final int mValue;

        Type(int value) {
            mValue = value;
        }

        /** The type of the given value; unknown values are PHOTO_MOVIE. */
        public static Type valueOfInt(int value) {
            for (Type type : values()) {
                if (type.mValue == value) {
                    return type;
                }
            }
            return PHOTO_MOVIE;
        }
    }

    /** One cropped piece of a picture, as the crop work wrote it. */
    public static class ImagePieceInfo {
        public int mCropWidth;
        public int mCropHeight;
        /** The cropped picture's file in the project folder. */
        public String mPath;
    }

    /** The pieces of one type. */
    public static class PhotosSubProject {
        public Type mType;
        public List<ImagePieceInfo> mPictures = new ArrayList<>();

        public PhotosSubProject(Type type) {
            mType = type;
        }
    }

    public final String mId;
    public String mPhotosSignStr;
    public final List<PhotosSubProject> mSubProjects = new ArrayList<>();

    public MultiplePhotosProject(String id) {
        mId = id;
    }

    public static String generateProjectId() {
        return UUID.randomUUID().toString();
    }

    /** A signature of the photo paths in order, so the same selection gives the same string. */
    public static String generatePhotosSignString(String[] photos) {
        String joined = String.join("\n", Arrays.asList(photos));
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(joined.getBytes());
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(joined.hashCode());
        }
    }

    public File getProjectFolder() {
        return new File(new File(AppContextHolder.get().getAppContext().getFilesDir(), "photos_project"), mId);
    }

    public void ensureProjectFolder() {
        getProjectFolder().mkdirs();
    }

    public PhotosSubProject getSubProjectByType(Type type) {
        for (PhotosSubProject subProject : mSubProjects) {
            if (subProject.mType == type) {
                return subProject;
            }
        }
        return null;
    }
}
