package app.photo.meta

/**
 * The crop of one picture as the work's photo meta reports it (photoMeta.pictureInfo.cropMetas).
 * index is 1-based.
 */
class CropMeta {
    var index = 0
    var cropped = false
    var flipped = false
    var cropFlag = false
    var ratioId = 0
    var width = 0
    var height = 0

    override fun toString(): String =
        "CropMeta(index=$index, cropped=$cropped, flipped=$flipped, cropFlag=$cropFlag, ratioId=$ratioId, width=$width, height=$height)"
}
