package com.velbeno.gifshow.settings.holder;

/** What an entry holder hands its presenter besides the model; each holder keeps one. */
public class EntryHolderCallerContext {
}
