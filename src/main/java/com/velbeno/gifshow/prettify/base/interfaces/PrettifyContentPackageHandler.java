/*
 * Declares a hook that receives a client-log content package and returns the package to use.
 */
package com.velbeno.gifshow.prettify.base.interfaces;

import com.kuaishou.client.log.content.packages.nano.ClientContent;

public interface PrettifyContentPackageHandler {
    ClientContent.ContentPackage handleContentPackage(
            ClientContent.ContentPackage paramContentPackage);
}
