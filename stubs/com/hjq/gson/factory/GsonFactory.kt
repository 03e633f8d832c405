// Stand-in for com.hjq.gson.factory.GsonFactory (GsonFactory, not served): a GsonBuilder of the
// served Gson on which the app registers its own adapters.
package com.hjq.gson.factory

import com.google.gson.GsonBuilder

object GsonFactory {
    /**
     * This gives a bare GsonBuilder, whereas the library's builder already carries its own type
     * adapters that tolerate JSON values of an unexpected type.
     */
    @JvmStatic
    fun newGsonBuilder(): GsonBuilder = GsonBuilder()
}
