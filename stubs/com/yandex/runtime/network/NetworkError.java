// Stand-in for the Yandex runtime SDK (com.yandex.runtime, not served by Maven Central): called members only.
package com.yandex.runtime.network;

public class NetworkError extends com.yandex.runtime.Error {
}
