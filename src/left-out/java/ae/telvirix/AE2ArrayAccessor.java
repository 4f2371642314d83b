/*
 * Reads and writes single elements of native AE2 color and two-dimensional arrays through AE2JNI
 * item calls. Each call passes every object both through its a helper and as itself. The getters
 * return a newly constructed wrapper around the native result, not the array instance.
 */
package ae.telvirix;

import com.kwai.FaceMagic.AE2.AE2Color;
import com.kwai.FaceMagic.AE2.AE2JNI;
import com.kwai.FaceMagic.AE2.AE2TwoD;

/**
 * Provides access to array elements in AE2 structures
 */
public class AE2ArrayAccessor implements AE2Handle {

  public static AE2Color getColorAt(AE2Color array, int index) {
    // The index goes to the native call unchanged, and no range check happens on the Java side.
    return new AE2Color(
        AE2JNI.AE2ColorArray_getitem(
            AE2Color.a(array),
            array,
            index
        ),
        true);
  }

  public static void setColorAt(AE2Color array, int index, AE2Color value) {
    AE2JNI.AE2ColorArray_setitem(
      AE2Color.a(array),
      array,
      index,
      AE2Color.a(value),
      value
    );
  }

  public static AE2TwoD getTwoDAt(AE2TwoD array, int index) {
    return new AE2TwoD(
        AE2JNI.AE2TwoDArray_getitem(
            AE2TwoD.a(array),
            array,
            index
        ),
        true);
  }

  public static void setTwoDAt(AE2TwoD array, int index, AE2TwoD value) {
    AE2JNI.AE2TwoDArray_setitem(
        AE2TwoD.a(array),
        array,
        index,
        AE2TwoD.a(value),
        value
    );
  }

}
