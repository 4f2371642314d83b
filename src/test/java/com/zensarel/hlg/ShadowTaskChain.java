/*
 * Wraps the real runAll so a test can read, afterwards, the class names of every task each chain
 * ran, in order.
 */
package com.zensarel.hlg;

import static org.robolectric.util.reflector.Reflector.reflector;

import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import startup.tasks.ContextTask;
import startup.tasks.TaskChain;

/** Test shadow: notes the class of each task a chain runs (runAll stops at the first task that throws). */
@Implements(value = TaskChain.class, isInAndroidSdk = false)
public class ShadowTaskChain {
  /**
   * Static and only ever appended to, so it holds the tasks of all chains run so far, one after
   * another.
   */
  static final List<String> ran = new ArrayList<>();

  @RealObject private TaskChain<?> real;

  @Implementation
  protected void runAll() {
    // The task list is read before the real run, so the names recorded are those the chain held
    // when runAll was called.
    List<ContextTask<?>> tasks = ReflectionHelpers.getField(real, "tasks");
    // @Direct calls the real runAll rather than this shadow again; if it throws, the loop below
    // never runs and nothing is added.
    reflector(TaskChainReflector.class, real).runAll();
    for (ContextTask<?> task : tasks) ran.add(task.getClass().getName());
  }

  @ForType(TaskChain.class)
  interface TaskChainReflector {
    @Direct
    void runAll();
  }
}
