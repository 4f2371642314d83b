package com.velbeno.gifshow.entity;

import java.io.Serializable;

/**
 * The course info part of a feed. The feed accessors hand it on by reference; no caller reads its content yet.
 */
public class CourseInfo implements Serializable {

  private static final long serialVersionUID = 1L;
}
