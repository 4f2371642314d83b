package com.kwai.yoda.model;

/** How a page styles its top bar (ui.setTopBarStyle); handed whole to the title bar manager. */
public class PageStyleParams {
}
