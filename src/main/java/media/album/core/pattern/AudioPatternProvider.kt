package media.album.core.pattern

import java.util.regex.Pattern

/**
 * The file name patterns of the album's media kinds.
 */
object AudioPatternProvider {

    private val AUDIO_FILE_PATTERN: Pattern =
        Pattern.compile(".+\\.(mp3|m4a|aac|wav|flac|ogg|amr|wma|ape)$", Pattern.CASE_INSENSITIVE)

    /** An audio file the music list takes, by its extension. */
    @JvmStatic
    fun audioFilePattern(): Pattern? = AUDIO_FILE_PATTERN
}
