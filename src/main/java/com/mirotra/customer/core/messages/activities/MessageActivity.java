package com.mirotra.customer.core.messages.activities;

import P.M0_2;

import W.k_2;
import W.u_2;

import aa.w_2;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.compose.foundation.layout.t_2;

import ma.p_2;

import na.q_2;

public final class MessageActivity extends ComponentActivity {
    public static final int FLAG_NONE = 0x00000000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hosts the Compose tree as this activity's content; the group key 852439333 must match
        // the key given to the start-of-group trace call below.
        f.a_2.b(this, null, e0.h_2.c(852439333, true, new SurfaceContent(this)), 1, null);
    }

    static final class SurfaceContent extends q_2 implements p_2 {
        final MessageActivity activity;

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((k_2) composer, ((Number) changed).intValue());
            return w_2.a;
        }

        public final void invoke(k_2 $composer, int $changed) {
            // When no argument changed and the composer allows skipping, the previous output is
            // reused and nothing below runs.
            if (($changed & (0xb)) == 2 && $composer.t()) {
                $composer.A();
                return;
            }
            if (u_2.L()) {
                u_2.U(852439333, $changed, -1, "com.mirotra.customer.core.messages.activities.MessageActivity.onCreate.<anonymous> (MessageActivity.kt:17)");
            }
            // Fills the whole screen with a surface whose content is built by MessageContent under
            // key -289701015.
            M0_2.a(t_2.e(androidx.compose.ui.e_2.a_5, 0.0f, 1, null), null, 0L, 0L, null, 0.0f, e0.h_2.e(-289701015, true, new MessageContent(activity), $composer, 54), $composer, 1572870, 62);
            if (u_2.L()) {
                u_2.T();
            }
        }

        SurfaceContent(MessageActivity messageActivity) {
            super(2);
            activity = messageActivity;
        }
    }
}
