package com.velbeno.gifshow;

/**
 * The prettify parameters of an edit, which a PrettifyConfig may add to
 * (PrettifyConfig.appendEditPrettifyParam).
 */
public class EditPrettifyParam {
}
