package com.velbeno.gifshow.settings.holder;

/** The model an entry holder shows. */
public interface EntryData {
}
