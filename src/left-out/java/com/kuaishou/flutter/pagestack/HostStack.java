/*
 * Keeps live page hosts in most-recent-first order as a process-wide singleton. The head of the
 * list is the top page, and hosts are found by their delegate's page id.
 */
package com.kuaishou.flutter.pagestack;

import java.util.LinkedList;

public class HostStack {
  public LinkedList<KwaiFlutterContainerDelegate.KwaiHost> stack = new LinkedList<>();

  private HostStack() {

  }

  public static HostStack getInstance() {
    // The holder class delays creation until the first getInstance call, and class initialisation
    // makes that construction happen once.
    return HostStackHolder.instance;
  }

  private static class HostStackHolder {
    public static HostStack instance = new HostStack();
  }

  public KwaiFlutterContainerDelegate.KwaiHost top() {
    return stack.peek();
  }

  public void pop() {
    // Throws NoSuchElementException on an empty stack, whereas top returns null.
    stack.removeFirst();
  }

  public void pushOrShow(KwaiFlutterContainerDelegate.KwaiHost host) {
    // Three cases: a host already on top is left alone, a host deeper down is moved to the top,
    // and a new host is added on top. For example, stack [B, A] with pushOrShow(A) becomes [A, B].
    if (stack.contains(host)) {
      if (stack.peek() == host) {
        return;
      } else {
        stack.remove(host);
        stack.push(host);
      }
    } else {
      stack.addFirst(host);
    }
  }

  public void remove(KwaiFlutterContainerDelegate.KwaiHost host) {
    stack.remove(host);
  }

  public boolean isEmpty() {
    return stack.isEmpty();
  }

  public KwaiFlutterContainerDelegate.KwaiHost findHostByPageId(String id) {
    for (KwaiFlutterContainerDelegate.KwaiHost host : stack) {
      if (id == null) {
        if (host.getDelegate().getPageId() == null) {
          return host;
        }
      } else if (id.equals(host.getDelegate().getPageId())) {
        return host;
      }
    }
    // Fallback used only when the scan finds no match: "/" resolves to the top host. A null id
    // matches only a host whose page id is null.
    if ("/".equals(id) && stack.size() > 0) {
      return stack.peek();
    }
    return null;
  }

}
