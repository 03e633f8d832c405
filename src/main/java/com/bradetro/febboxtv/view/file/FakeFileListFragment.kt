/*
 * An empty Fragment subclass with no layout, fields or overrides.
 */
package com.bradetro.febboxtv.view.file

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment

@StabilityInferred(parameters = 0)
class FakeFileListFragment : Fragment()
