/*
 * Walks every layout id in R.layout by reflection and reads each layout's root android:tag with
 * the XML parser. Layouts tagged for data binding are inflated and bound with DataBindingUtil.
 * Each one is then checked for its tag, for the binding class name derived from the layout name,
 * and for a value in every view or ViewStubProxy field of the binding. The names bound are counted
 * against the total the mapper holds.
 */
package com.bradetro.febboxtv.databinding

import android.app.Application
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import com.bradetro.febboxtv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.xmlpull.v1.XmlPullParser

/**
 * Every layout whose root carries a data-binding tag is inflated and handed to DataBindingUtil,
 * which finds its binding through the app's DataBinderMapperImpl. A wrong tag, a missing id or
 * tag, or a view of another class than the binding casts to makes the binding fail or leaves a
 * field empty.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingLayoutsTest {
    /**
     * The app theme is wrapped around the context so that layouts referring to theme attributes
     * inflate as they do in the app.
     */
    private val context: Context =
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Returns the root element's android:tag, or null when the root has none. parser.next() steps
     * past the document start until the first START_TAG, which is always the root.
     */
    private fun rootTag(layoutId: Int): String? {
        val parser = context.resources.getLayout(layoutId)
        while (parser.next() != XmlPullParser.START_TAG) {
            // skip to the root element
        }
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tag")
    }

    @Test
    fun everyBindingLayoutBindsAllItsViews() {
        val inflater = LayoutInflater.from(context)
        val bound = mutableListOf<String>()
        for (field in R.layout::class.java.fields) {
            val layoutId = field.getInt(null)
            val tag = rootTag(layoutId)
            // Layouts without a "layout/" tag have no binding, so they are skipped and do not
            // count toward the total.
            if (tag == null || !tag.startsWith("layout/")) continue
            assertEquals("root tag of ${field.name}", "layout/${field.name}_0", tag)
            val root = inflater.inflate(layoutId, null, false)
            val binding = DataBindingUtil.bind<ViewDataBinding>(root)
            assertNotNull("binding of ${field.name}", binding)
            assertSame(root, binding!!.root)
            // Example: a layout named activity_main becomes ActivityMain, so its binding class
            // must be ActivityMainBindingImpl.
            val className = field.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) }
            assertEquals("binding class of ${field.name}", className + "BindingImpl", binding.javaClass.simpleName)
            for (view in binding.javaClass.fields) {
                // Only public fields typed as a View or a ViewStubProxy are checked; other fields,
                // such as variables, may be null.
                if (View::class.java.isAssignableFrom(view.type) || view.type == ViewStubProxy::class.java) {
                    assertNotNull("${field.name}: ${view.name}", view.get(binding))
                }
            }
            bound += field.name
        }
        // DataBinderMapperImpl maps 55 layouts; each must be present and tagged.
        assertEquals(bound.toString(), 55, bound.size)
    }
}
