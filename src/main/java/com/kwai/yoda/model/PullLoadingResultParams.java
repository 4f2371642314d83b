package com.kwai.yoda.model;

/** What a page reports when its pull-down loading ends (ui.stopPullDown). */
public class PullLoadingResultParams {
}
