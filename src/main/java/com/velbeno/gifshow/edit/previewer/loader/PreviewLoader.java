package com.velbeno.gifshow.edit.previewer.loader;

/**
 * One step of loading a draft into an editor project: the loaders' fields (drafts, the project)
 * are injected first, then load() applies their part to the project.
 */
public abstract class PreviewLoader {
  public abstract void load() throws PreviewLoaderException;
}
