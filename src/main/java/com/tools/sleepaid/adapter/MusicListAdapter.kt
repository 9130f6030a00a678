/*
 * Binds a list of MusicItem to rows inflated from music_item and reports taps to the caller. Each
 * bind sets the icon, name and duration text and installs a click listener that passes the item
 * and its position to the callback given at construction.
 */
package com.tools.sleepaid.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tools.sleepaid.R
import model.MusicItem

class MusicListAdapter(
    private val datas: List<MusicItem>,
    private val itemClickListener: (MusicItem, Int) -> Unit
) : RecyclerView.Adapter<MusicItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicItemHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.music_item, parent, false)
        return MusicItemHolder(view)
    }

    override fun onBindViewHolder(holder: MusicItemHolder, position: Int) {
        val item = datas[position]
        holder.itemView.let {
            it.findViewById<ImageView>(R.id.icon).setImageResource(item.icon)
            it.findViewById<TextView>(R.id.name).text = item.name
            it.findViewById<TextView>(R.id.duration).text = item.duration
            // The listener is replaced on every bind, so a recycled row reports the item it now
            // shows, not an earlier one.
            it.setOnClickListener { v -> onItemClick(item, position, v) }
        }
    }

    override fun getItemCount(): Int = datas.size

    private fun onItemClick(item: MusicItem, position: Int, view: View) {
        itemClickListener(item, position)
    }
}
