/*
 * Gathers the album's ten collaborators (logger, image loader, schedulers, crash handler and six
 * more) into one object, built through a fluent Builder. Callers chain the Builder's setters and
 * then call build(). build() replaces every unset field with a default and passes the Builder to
 * the AlbumConfiguration constructor. The constructor reads each field through a get_ method that
 * throws UninitializedPropertyAccessException on null, so going through build() is what keeps
 * construction from failing.
 */
package com.velbeno.gifshow.album

/**
 * Constructing this directly with a Builder that still has a null field throws at the first such
 * getter, because the properties are initialized in declaration order.
 */
class AlbumConfiguration(builder: Builder) {
    /**
     * The first four properties are var, so they can be replaced on a built configuration. The
     * other six stay fixed once construction finishes.
     */
    var logger = builder.get_logger()
    var imageLoader = builder.get_imageLoader()
    var schedulers = builder.get_schedulers()
    var crashHandler = builder.get_crashHandler()
    val extraConfig = builder.get_extraConfig()
    val videoPlayer = builder.get_videoPlayer()
    val cameraConfig = builder.get_cameraConfig()
    val preference = builder.get_preference()
    val previewItem = builder.get_previewItem()
    val experimentConfig = builder.get_experimentConfig()

    /**
     * Fields stay on the Builder after build(). A second build() from the same Builder therefore
     * reuses the default instances created by the first call instead of making new ones.
     */
    class Builder {
        // Every field starts null, and null means the caller has not chosen a value. build() tests
        // exactly this to decide whether to install a default.
        private var _logger: IAlbumLogger? = null
        private var _imageLoader: ImageLoader? = null
        private var _schedulers: ISchedulers? = null
        private var _crashHandler: CrashHandler? = null
        private var _extraConfig: ExtraConfig? = null
        private var _videoPlayer: VideoPlayer? = null
        private var _cameraConfig: ICameraConfig? = null
        private var _preference: IPreference? = null
        private var _previewItem: IPreviewItem? = null
        private var _experimentConfig: IAlbumExperimentConfig? = null

        // Each fluent setter overwrites any earlier value for its field and returns this so calls
        // can chain. Calling the same setter twice keeps only the last value.
        fun logger(logger: IAlbumLogger): Builder {
            this._logger = logger
            return this
        }

        fun imageLoader(imageLoader: ImageLoader): Builder {
            this._imageLoader = imageLoader
            return this
        }

        fun schedulers(schedulers: ISchedulers): Builder {
            this._schedulers = schedulers
            return this
        }

        fun crashHandler(crashHandler: CrashHandler): Builder {
            this._crashHandler = crashHandler
            return this
        }

        fun extraConfig(extraConfig: ExtraConfig): Builder {
            this._extraConfig = extraConfig
            return this
        }

        fun videoPlayer(videoPlayer: VideoPlayer): Builder {
            this._videoPlayer = videoPlayer
            return this
        }

        fun cameraConfig(cameraConfig: ICameraConfig): Builder {
            this._cameraConfig = cameraConfig
            return this
        }

        fun preference(preference: IPreference): Builder {
            this._preference = preference
            return this
        }

        fun previewItem(previewItem: IPreviewItem): Builder {
            this._previewItem = previewItem
            return this
        }

        fun experimentConfig(experimentConfig: IAlbumExperimentConfig): Builder {
            this._experimentConfig = experimentConfig
            return this
        }

        // The internal set_ methods write the same field as the matching fluent setter but return
        // nothing, so they cannot be chained.
        internal fun set_logger(logger: IAlbumLogger) {
            this._logger = logger
        }

        // Each get_ method returns its field or throws UninitializedPropertyAccessException. Once
        // build() has filled every field, none of them can throw.
        internal fun get_logger(): IAlbumLogger = this._logger
                ?: throw UninitializedPropertyAccessException("lateinit property _logger has not been initialized")


        internal fun set_imageLoader(loader: ImageLoader) {
            this._imageLoader = loader
        }

        internal fun get_imageLoader(): ImageLoader = _imageLoader
                ?: throw UninitializedPropertyAccessException("lateinit property _imageLoader has not been initialized")

        internal fun set_schedulers(schedulers: ISchedulers) {
            this._schedulers = schedulers
        }

        internal fun get_schedulers(): ISchedulers = _schedulers
                ?: throw UninitializedPropertyAccessException("lateinit property _schedulers has not been initialized")

        internal fun set_crashHandler(handler: CrashHandler) {
            this._crashHandler = handler
        }

        internal fun get_crashHandler(): CrashHandler = this._crashHandler
                ?: throw UninitializedPropertyAccessException("lateinit property _crashHandler has not been initialized")

        internal fun set_extraConfig(config: ExtraConfig) {
            this._extraConfig = config
        }

        internal fun get_extraConfig(): ExtraConfig = this._extraConfig
                ?: throw UninitializedPropertyAccessException("lateinit property _extraConfig has not been initialized")

        internal fun set_videoPlayer(player: VideoPlayer) {
            this._videoPlayer = player
        }

        internal fun get_videoPlayer(): VideoPlayer = this._videoPlayer
                ?: throw UninitializedPropertyAccessException("lateinit property _videoPlayer has not been initialized")

        internal fun set_cameraConfig(config: ICameraConfig) {
            this._cameraConfig = config
        }

        internal fun get_cameraConfig(): ICameraConfig = this._cameraConfig
                ?: throw UninitializedPropertyAccessException("lateinit property _cameraConfig has not been initialized")

        internal fun set_preference(preference: IPreference) {
            this._preference = preference
        }

        internal fun get_preference(): IPreference = this._preference
                ?: throw UninitializedPropertyAccessException("lateinit property _preference has not been initialized")

        internal fun set_previewItem(item: IPreviewItem) {
            this._previewItem = item
        }

        internal fun get_previewItem(): IPreviewItem = this._previewItem
                ?: throw UninitializedPropertyAccessException("lateinit property _previewItem has not been initialized")

        internal fun set_experimentConfig(config: IAlbumExperimentConfig) {
            this._experimentConfig = config
        }

        internal fun get_experimentConfig(): IAlbumExperimentConfig = this._experimentConfig
                ?: throw UninitializedPropertyAccessException("lateinit property _experimentConfig has not been initialized")


        // Defaults are assigned field by field before the constructor runs. For example, a Builder
        // given only logger(...) yields a configuration with that logger plus EmptyImageLoader,
        // EmptySchedulers and the other defaults.
        fun build(): AlbumConfiguration {
            if (null == _logger) {
                _logger = EmptyLogger()
            }
            if (null == _imageLoader) {
                _imageLoader = EmptyImageLoader()
            }
            if (null == _schedulers) {
                _schedulers = EmptySchedulers()
            }
            if (null == _crashHandler) {
                _crashHandler = EmptyCrashHandler()
            }
            if (null == _extraConfig) {
                // ExtraConfig and VideoPlayer get fresh instances of the classes themselves rather
                // than an Empty variant.
                _extraConfig = ExtraConfig()
            }

            if (null == _videoPlayer) {
                _videoPlayer = VideoPlayer()
            }
            if (null == _cameraConfig) {
                _cameraConfig = EmptyCameraConfig()
            }
            if (null == _preference) {
                _preference = EmptyPreference()
            }
            if (null == _previewItem) {
                _previewItem = EmptyPreviewItem()
            }
            if (_experimentConfig == null) {
                _experimentConfig = EmptyAlbumExperimentConfig()
            }
            // The constructor reads each field once into its own property. Setters called on this
            // Builder afterwards do not change the configuration returned here.
            return AlbumConfiguration(this)
        }
    }

}
