/*
 * Forwards each lifecycle stage to a LifeCycler by calling onNext with a fixed lowercase event
 * name. There is one method for each stage: create, destroy, pause, resume, start and stop.
 */
package web.yoda.plugins;

import com.kwai.yoda.interfaces.IYodaController;

public final class YodaLifeCycleEmitter {

    /**
     * A null lifeCycler throws NullPointerException, and the caller decides the order of the
     * emits.
     */
    public static void emitCreate(IYodaController.LifeCycler lifeCycler) {
        lifeCycler.onNext("create");
    }

    public static void emitDestroy(IYodaController.LifeCycler lifeCycler) {
        lifeCycler.onNext("destroy");
    }

    public static void emitPause(IYodaController.LifeCycler lifeCycler) {
        lifeCycler.onNext("pause");
    }

    public static void emitResume(IYodaController.LifeCycler lifeCycler) {
        lifeCycler.onNext("resume");
    }

    public static void emitStart(IYodaController.LifeCycler lifeCycler) {
        lifeCycler.onNext("start");
    }

    public static void emitStop(IYodaController.LifeCycler lifeCycler) {
        lifeCycler.onNext("stop");
    }
}
