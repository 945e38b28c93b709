// Stand-in for the NetEase player demo's observer (com.netease.neliveplayer.demo.receiver, not served by any registry here): receives an event.
package com.netease.neliveplayer.demo.receiver;

public interface Observer<T> {
    void onEvent(T t);
}
