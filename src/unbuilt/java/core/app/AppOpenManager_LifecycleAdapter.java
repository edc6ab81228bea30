package core.app;

import androidx.lifecycle.f_2;
import androidx.lifecycle.h_2;
import androidx.lifecycle.v_2;

import java.util.Map;

public class AppOpenManager_LifecycleAdapter implements f_2 {
    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public final void a(h_2.b_2 event, boolean onAny, v_2 logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == h_2.b_2.ON_START) {
            if (hasLogger) {
                Map<String, Integer> calledMethods = (Map<String, Integer>) logger.c;
                Integer callsCount = calledMethods.get("onStart");
                int value = (callsCount != null) ? callsCount : 0;
                // With a logger, bit 1 of the stored count marks onStart as already run. A
                // second dispatch then returns early: 0 becomes 1 and proceeds, while 1 stays 1
                // and returns.
                boolean hasCalledMethod = (value & 1) != 0;
                calledMethods.put("onStart", value | 1);
                if (hasCalledMethod) {
                    return;
                }
            }
            this.appOpenManager.onStart();
        }
    }
}
