/*
 * Empty serializable payload type for the push click and receive report responses.
 */
package com.velbeno.patch.model;

import java.io.Serializable;

public class ActionResponse implements Serializable {
}
