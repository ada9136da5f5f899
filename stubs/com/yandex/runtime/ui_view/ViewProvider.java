// Stand-in for the Yandex runtime SDK (com.yandex.runtime, not served by Maven Central): called members only.
package com.yandex.runtime.ui_view;

import android.view.View;

public class ViewProvider {
  private final View view;

  public ViewProvider(View view) {
    this.view = view;
  }

  public View getView() {
    return view;
  }
}
