// Stand-in for the NetEase player demo's phone call watcher (com.netease.neliveplayer.demo.receiver, not served by any registry here): no phone state is watched, so observers are never called.
package com.netease.neliveplayer.demo.receiver;

public class NEPhoneCallStateObserver {
    private static final NEPhoneCallStateObserver INSTANCE = new NEPhoneCallStateObserver();

    public static NEPhoneCallStateObserver getInstance() {
        return INSTANCE;
    }

    /** Registers (register true) or removes an observer of call states; a no-op here. */
    public void observeLocalPhoneObserver(Observer<Integer> observer, boolean register) {
    }
}
