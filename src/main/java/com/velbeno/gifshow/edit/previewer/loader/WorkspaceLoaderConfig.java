package com.velbeno.gifshow.edit.previewer.loader;

/**
 * The settings a workspace load runs with, handed to its loaders under "LOADER_CONFIG". None of
 * the build's loaders reads one of its settings, so it holds none.
 */
public class WorkspaceLoaderConfig {
}
