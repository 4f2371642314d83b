/*
 * Gives each DataType constant a case number by ordinal: IMAGE 1, VIDEO 2, CUSTOM 3. Any other
 * constant keeps the default int 0.
 */
package app.album.mapping;

import com.velbeno.gifshow.album.vm.viewdata.DataType;

// Ordinal lookup table used when switching over DataType.
public final class AlbumDataTypeMap {
    public static final int[] $SwitchMap$com$velbeno$gifshow$album$vm$viewdata$DataType = new int[DataType.values().length];

    static {
        // Slots are filled from ordinal() when the class initializes, so the table follows the
        // enum's current constant order.
        $SwitchMap$com$velbeno$gifshow$album$vm$viewdata$DataType[DataType.IMAGE.ordinal()] = 1;
        $SwitchMap$com$velbeno$gifshow$album$vm$viewdata$DataType[DataType.VIDEO.ordinal()] = 2;
        $SwitchMap$com$velbeno$gifshow$album$vm$viewdata$DataType[DataType.CUSTOM.ordinal()] = 3;
    }
}
