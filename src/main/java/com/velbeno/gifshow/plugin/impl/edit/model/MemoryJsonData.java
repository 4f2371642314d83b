package com.velbeno.gifshow.plugin.impl.edit.model;

import java.util.List;

/**
 * A memory template's config (JSON, read with gson): the output size, one entry per track asset with
 * its clip length and optional transform, transition, camera movement and text sub-asset, the music
 * start and the cover. Paths are relative to the downloaded resource folder.
 */
public class MemoryJsonData {
    private int projectOutputWidth;
    private int projectOutputHeight;
    private List<TrackAssetJson> trackAsset;
    private double musicStartTime;
    private String coverPath;

    public int getProjectOutputWidth() {
        return projectOutputWidth;
    }

    public int getProjectOutputHeight() {
        return projectOutputHeight;
    }

    public List<TrackAssetJson> getTrackAsset() {
        return trackAsset;
    }

    public double getMusicStartTime() {
        return musicStartTime;
    }

    public String getCoverPath() {
        return coverPath;
    }

    /** One picture or video of the memory; each part is used only when it is present. */
    public static class TrackAssetJson {
        private String trackAssetPath;
        private double clippedRangeDuration;
        private AssetTransformJson assetTransform;
        private TransitionParamJson transitionParam;
        private CameraMovementParamJson cameraMovementParam;
        private SubAssetJson subAsset;
        private boolean isVocal;

        public String getTrackAssetPath() {
            return trackAssetPath;
        }

        public double getClippedRangeDuration() {
            return clippedRangeDuration;
        }

        public boolean assetTransformEnable() {
            return assetTransform != null;
        }

        public AssetTransformJson getAssetTransform() {
            return assetTransform;
        }

        public boolean transitionEnable() {
            return transitionParam != null;
        }

        public TransitionParamJson getTransitionParam() {
            return transitionParam;
        }

        public boolean cameraMovementEnable() {
            return cameraMovementParam != null;
        }

        public CameraMovementParamJson getCameraMovementParam() {
            return cameraMovementParam;
        }

        public boolean subAssetEnable() {
            return subAsset != null;
        }

        public SubAssetJson getSubAsset() {
            return subAsset;
        }

        public boolean isIsVocal() {
            return isVocal;
        }
    }

    public static class AssetTransformJson {
        private double scaleX;
        private double scaleY;
        private double positionX;
        private double positionY;

        public double getScaleX() {
            return scaleX;
        }

        public double getScaleY() {
            return scaleY;
        }

        public double getPositionX() {
            return positionX;
        }

        public double getPositionY() {
            return positionY;
        }
    }

    public static class TransitionParamJson {
        private int type;
        private double duration;

        public int getType() {
            return type;
        }

        public double getDuration() {
            return duration;
        }
    }

    /** The camera's box at the start and at the end of the asset. */
    public static class CameraMovementParamJson {
        private BoxJson start;
        private BoxJson target;

        public BoxJson getStart() {
            return start;
        }

        public BoxJson getTarget() {
            return target;
        }
    }

    public static class BoxJson {
        private double x;
        private double y;
        private double boxW;
        private double boxH;

        public double getX() {
            return x;
        }

        public double getY() {
            return y;
        }

        public double getBoxW() {
            return boxW;
        }

        public double getBoxH() {
            return boxH;
        }
    }

    /** A text (AE2) template laid over the asset: its folder and the texts of its slots. */
    public static class SubAssetJson {
        private String templateID;
        private List<String> textList;

        public String getTemplateID() {
            return templateID;
        }

        public List<String> getTextList() {
            return textList;
        }
    }
}
