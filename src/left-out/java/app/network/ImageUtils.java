/*
 * Static helpers for network responses: they decode image bodies into bitmaps sized to a request,
 * save bodies to disk, tag ANError objects with codes and details, guess content types, and post
 * progress updates through ResultDelivery. Decoding goes through decodeBitmapWithOptions, which
 * uses computeTargetSize for each dimension and computeSampleSize to pick a power-of-two
 * subsampling factor before any final exact scale.
 */
package app.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.androidnetworking.error.ANError;

import app.api.ResultListener2;
import app.common.BitmapResult;
import app.common.ResponseWrapper;
import app.core.AppExecutors;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

import okhttp3.Cache;
import okhttp3.Response;

import okio.Okio;

public class ImageUtils {
    public static File getCacheFile(Context context, String fileName) {
        return new File(context.getCacheDir(), fileName);
    }

    /**
     * Sets code 0 and the detail text, then returns the same object so callers can chain or return
     * it directly.
     */
    public static ANError applyParseError(ANError anError) {
        anError.setErrorCode(0);
        anError.setErrorDetail("parseError");
        return anError;
    }

    public static Cache createRequest(Context context, int requestType, String url) {
        return new Cache(getCacheFile(context, url), requestType);
    }

    /**
     * Looks the name up in the platform's file name map, which matches on extension; unknown names
     * fall back to the generic binary type.
     */
    public static String guessContentType(String url) {
        String contentType = URLConnection.getFileNameMap().getContentTypeFor(url);
        if (contentType == null) {
            contentType = "application/octet-stream";
        }
        return contentType;
    }

    public static BitmapResult<Bitmap> decodeBitmap(Response response,
                                                    int reqWidth,
                                                    int reqHeight,
                                                    Bitmap.Config decodeConfig,
                                                    ImageView.ScaleType scaleType) {
        return decodeBitmapWithOptions(response, reqWidth, reqHeight, decodeConfig, new BitmapFactory.Options(), scaleType);
    }

    public static BitmapResult<Bitmap> decodeBitmapWithOptions(Response response,
                                                               int reqWidth,
                                                               int reqHeight,
                                                               Bitmap.Config decodeConfig,
                                                               BitmapFactory.Options decodeOptions,
                                                               ImageView.ScaleType scaleType) {
        // Starts empty so that a failed read leaves zero bytes; decoding those yields a null
        // bitmap, and the method returns a parse error instead of throwing.
        byte[] responseBytes = new byte[0];
        try {
            responseBytes = Okio.buffer(response.body().source()).readByteArray();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        Bitmap bitmap = null;
        // With no requested size the image is decoded at full resolution in the requested config;
        // otherwise a two-pass decode follows.
        if (reqWidth == 0 && reqHeight == 0) {
            decodeOptions.inPreferredConfig = decodeConfig;
            bitmap = BitmapFactory.decodeByteArray(responseBytes, 0, responseBytes.length, decodeOptions);
        } else {
            // The first pass reads only the dimensions into outWidth and outHeight without
            // allocating pixels.
            decodeOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(responseBytes, 0, responseBytes.length, decodeOptions);
            int actualWidth = decodeOptions.outWidth;
            int actualHeight = decodeOptions.outHeight;
            // Width and height come from the same function with the arguments swapped, so each
            // call treats its own dimension as the primary one.
            int desiredWidth = computeTargetSize(reqWidth,
                    reqHeight, actualWidth, actualHeight, scaleType);
            int desiredHeight = computeTargetSize(reqHeight,
                    reqWidth, actualHeight, actualWidth, scaleType);
            // Must be reset before the real decode, or the second pass would again return no
            // bitmap.
            decodeOptions.inJustDecodeBounds = false;
            decodeOptions.inSampleSize =
                    computeSampleSize(actualWidth, actualHeight, desiredWidth, desiredHeight);
            Bitmap tempBitmap =
                    BitmapFactory.decodeByteArray(responseBytes, 0, responseBytes.length, decodeOptions);
            // Subsampling only reduces by powers of two, so the result may still exceed the
            // target; it is then scaled to the exact size and the intermediate bitmap recycled.
            if (tempBitmap != null && (tempBitmap.getWidth() > desiredWidth || tempBitmap.getHeight() > desiredHeight)) {
                bitmap = Bitmap.createScaledBitmap(tempBitmap, desiredWidth, desiredHeight, true);
                tempBitmap.recycle();
            } else {
                bitmap = tempBitmap;
            }
        }
        if (bitmap == null) {
            ANError anError = new ANError(response);
            applyParseError(anError);
            return BitmapResult.error(anError);
        } else {
            return BitmapResult.success(bitmap);
        }
    }

    /**
     * Returns the target length of dimension 1. Example: original 800x400 and request 200x0 give
     * width 200 and, with arguments swapped, height 400*(200/800)=100. With both set, CENTER_CROP
     * picks the size that covers the request and other scale types the size that fits inside it:
     * original 400x200 and request 100x100 give 200x100 for CENTER_CROP and 100x50 otherwise.
     */
    public static int computeTargetSize(int requestedSize1, int requestedSize2, int originalSize1,
                                         int originalSize2, ImageView.ScaleType scaleType) {
        // If no dominant value at all, just return the actual.
        if ((requestedSize1 == 0) && (requestedSize2 == 0)) {
            return originalSize1;
        }
        // FIT_XY stretches, so the requested length is used as is and the aspect ratio is ignored.
        if (scaleType == ImageView.ScaleType.FIT_XY) {
            if (requestedSize1 == 0) {
                return originalSize1;
            } else {
                return requestedSize1;
            }
        }
        // If only one is specified, return 'estimate' based on the original size ratio.
        if (requestedSize1 == 0) {
            return (int) (originalSize1 * ((double) requestedSize2 / originalSize2));
        }
        if (requestedSize2 == 0) {
            return requestedSize1;
        }
        // If both requested size specified, then return the size of the requested dominant value.
        double ratio = (double) originalSize2 / originalSize1;
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            if (requestedSize1 * ratio < requestedSize2) {
                return (int) (requestedSize2 / ratio);
            } else {
                return requestedSize1;
            }
        } else {
            if (requestedSize1 * ratio > requestedSize2) {
                return (int) (requestedSize2 / ratio);
            } else {
                return requestedSize1;
            }
        }
    }

    /**
     * Picks the largest power of two not above the smaller of the two size ratios, so the
     * subsampled image stays at least the desired size in both dimensions. Example: 1000x800 to
     * 300x300 gives ratios 3.33 and 2.67; n doubles from 1 to 2 and stops because 4 exceeds 2.67,
     * returning 2. Ratios below 2 return 1.
     */
    public static int computeSampleSize(int actualWidth, int actualHeight, int desiredWidth, int desiredHeight) {
        double wr = (double) actualWidth / desiredWidth;
        double hr = (double) actualHeight / desiredHeight;
        double ratio = Math.min(wr, hr);
        float n = 1.0f;
        while ((n * 2) <= ratio) {
            n *= 2;
        }

        return (int) n;
    }

    /**
     * Streams the response body into mFilePath/mFileName in 2048-byte chunks, creating the
     * directory if it is missing. Read or write failures propagate as IOException; failures while
     * closing are only printed.
     */
    public static void saveToFile(Response response, String mFilePath, String mFileName) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len;
        FileOutputStream fos = null;
        try {
            is = response.body().byteStream();
            File dir = new File(mFilePath);
            if (!dir.exists()) dir.mkdirs();
            File file = new File(dir, mFileName);
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Wraps the progress values in a ResultDelivery and runs it on the executor returned by
     * getMainExecutor, so the listener is called there rather than on the caller's thread.
     */
    public static void deliverResult(ResultListener2 listener, long bytesLoaded, long bytesTotal, long duration, boolean isFromCache) {
        AppExecutors
                .getInstance()
                .getNetworkExecutor()
                .getMainExecutor()
                .execute(new ResultDelivery(listener, bytesLoaded, bytesTotal, duration, isFromCache));
    }

    public static ANError applyConnectionError(ANError anError) {
        anError.setErrorDetail("connectionError");
        anError.setErrorCode(0);
        return anError;
    }

    /**
     * Also attaches the error to the response wrapper before setting the given code and the
     * server-error detail.
     */
    public static ANError applyResponseError(ANError anError,
                                             ResponseWrapper response,
                                             int errorCode) {
        response.setError(anError);
        anError.setErrorCode(errorCode);
        anError.setErrorDetail("responseFromServerError");
        return anError;
    }
}
