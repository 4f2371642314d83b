package ae.telvirix;

import com.kwai.FaceMagic.AE2.AE2JNI;
import com.kwai.FaceMagic.AE2.AE2Project;
import com.kwai.FaceMagic.AE2.AE2TextAnimatorVec;
import com.kwai.FaceMagic.AE2.AE2TwoD;

/**
 * Wraps project-level utility operations from AE2JNI
 * Provides typed interfaces for common project transformations
 */
public class AE2ProjectUtils {

  // Text animator management
  public static AE2TextAnimatorVec retrieveTextAnimator(AE2Project project, float duration, AE2TwoD viewport) {
    return new AE2TextAnimatorVec(
        AE2JNI.AE2CommonUtils_retrieveTextAnimatorFromProject(
          AE2Project.a(project), 
          project, 
          duration, 
          AE2TwoD.a(viewport), 
          viewport
        ), 
        true
    );
  }

  // Time manipulation operations
  public static void applyTimeStretch(AE2Project project, float scaleFactor) {
    AE2JNI.AE2CommonUtils_applyTimeStretch__SWIG_0(
      AE2Project.a(project), 
      project, 
      scaleFactor
    );
  }

}
