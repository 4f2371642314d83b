package com.velbeno.gifshow.postwork;

/**
 * One post work (a work being encoded and uploaded) as its listeners see it; no caller in the
 * build reads a member of it yet.
 */
public interface IPostWorkInfo {
}
