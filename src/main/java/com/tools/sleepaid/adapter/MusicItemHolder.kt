/*
 * Plain ViewHolder for one track row; the adapter looks up its views.
 */
package com.tools.sleepaid.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MusicItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
