/*
 * Loads album thumbnails into a CompatImageView through AlbumImageLoader, using static,
 * size-bounded ImageParams layered over optional global params. Images load straight from
 * thumbnailPath. Videos try an existing large thumbnail file first, then a cached small JPG
 * derived from the video, and only then hand the video file itself to the loader with the optional
 * VideoProcessor. The scale type and ratio are applied after the load request in every branch
 * except that last video case.
 */
package com.velbeno.gifshow.album.util

import android.net.Uri
import android.text.TextUtils

import com.velbeno.gifshow.album.imageloader.AlbumImageLoader
import com.velbeno.gifshow.album.imageloader.CompatImageView
import com.velbeno.gifshow.album.imageloader.ImageParams
import com.velbeno.gifshow.album.imageloader.VideoProcessor
import com.velbeno.gifshow.album.repo.getLocalCacheJpgFile
import com.velbeno.gifshow.album.repo.reCaculateRatio

import java.io.File

fun bindImageThumbnail(
    imageView: CompatImageView,
    thumbnailPath: String,
    scaleType: Int,
    width: Int,
    height: Int,
    ratio: Float,
    file: File? = null,
    globalParams: ImageParams? = null) {
    val imageParams = ImageParams.Builder(globalParams)
        .width(width)
        .height(height)
        .forceStatic(true)
        .build()
    // 返回值未使用，始终加载 thumbnailPath
    file?.exists()
    // An empty path returns before any load or scale-type call, so this call leaves the view as it
    // was.
    if (thumbnailPath.isEmpty())
        return
    val cachedSmallFile = File(thumbnailPath)
    val uri = Uri.fromFile(cachedSmallFile)
    AlbumImageLoader.loadImage(imageView, uri, imageParams)
    imageView.setActualImageScaleType(scaleType, ratio)
}

/**
 * Returns without touching the view when neither the large thumbnail file nor the video path is
 * usable.
 */
fun bindVideoThumbnail(
    imageView: CompatImageView,
    videoPath: String,
    scaleType: Int,
    width: Int,
    height: Int,
    ratio: Float,
    file: File? = null,
    processor: VideoProcessor? = null,
    globalParams: ImageParams? = null) {
    val imageParams = ImageParams.Builder(globalParams)
        .width(width)
        .height(height)
        .forceStatic(true)
        .build()
    // 大缩略图存在的情况下直接加载
    if (file?.exists() == true) {
        loadThumbnail(imageView, scaleType, ratio, file, imageParams)
        return
    }
    if (TextUtils.isEmpty(videoPath)) {
        return
    }
    val video = File(videoPath)
    // The cache file name depends on the requested width and height, so a different size looks for
    // a different cached file.
    val cachedSmallFile = getLocalCacheJpgFile(video, width, height)
    // 视频封面已缓存的话可直接加载
    if (cachedSmallFile.exists()) {
        // Here the ratio is recomputed from the cached JPG, passed as the fourth argument, while
        // loadThumbnail passes its file as the third.
        val newRatio = reCaculateRatio(scaleType, ratio, null, cachedSmallFile)
        val uri = Uri.fromFile(cachedSmallFile)
        AlbumImageLoader.loadImage(imageView, uri, imageParams)
        imageView.setActualImageScaleType(scaleType, newRatio)
    } else {
        val uri = Uri.fromFile(video)
        // This branch sets no scale type, so the view keeps whatever scale type it already had.
        AlbumImageLoader.loadImage(imageView, uri, imageParams, processor)
    }
}

fun loadThumbnail(
        view: CompatImageView,
        scaleType: Int,
        ratio: Float,
        file: File,
        globalParams: ImageParams? = null) {
    val newRatio = reCaculateRatio(scaleType, ratio, file, null)
    val uri = Uri.fromFile(file)
    // bindVideoThumbnail passes its fully built imageParams here, and they are used directly
    // rather than wrapped in another Builder.
    AlbumImageLoader.loadImage(view, uri, globalParams)
    view.setActualImageScaleType(scaleType, newRatio)
}
