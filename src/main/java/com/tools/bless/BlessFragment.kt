/*
 * Shows the fragment_bless layout and holds no state or logic.
 */
package com.tools.bless

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * The 祝福 tab's page.
 */
class BlessFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passes false because the fragment system adds the returned view to container itself.
        return inflater.inflate(R.layout.fragment_bless, container, false)
    }
}
