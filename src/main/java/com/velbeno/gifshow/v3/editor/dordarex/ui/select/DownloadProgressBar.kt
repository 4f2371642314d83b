package com.velbeno.gifshow.v3.editor.dordarex.ui.select

/** The style items' round download progress: the widget library's progress bar. */
typealias DownloadProgressBar = com.kwai.library.widget.progressbar.DownloadProgressBar
