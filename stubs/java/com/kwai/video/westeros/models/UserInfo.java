// Stand-in for the effect renderer's UserInfo model (com.kwai.video.westeros.models): the user data an effect is given.
package com.kwai.video.westeros.models;

/** The user data an effect is given. */
public class UserInfo {
}
