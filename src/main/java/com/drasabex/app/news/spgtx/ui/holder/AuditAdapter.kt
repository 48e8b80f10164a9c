/*
 * Shows feed entries in a RecyclerView and picks each row's layout from how many image URLs the
 * entry carries. getItemViewType picks a numeric type, onCreateViewHolder inflates the view
 * binding for that type, and onBindViewHolder fills it in. Binding switches the labels and
 * visibility between entries whose type is "ad" and all other entries. Entries live in one mutable
 * list: addData appends to it, setData replaces it, and the not-interested button shrinks it
 * through remove. Each change is followed by a RecyclerView notify call so that row positions
 * match list indexes.
 */
package com.drasabex.app.news.spgtx.ui.holder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.drasabex.app.news.spgtx.databinding.AudioTypeBinding
import com.drasabex.app.news.spgtx.databinding.CpuItemBdAdBinding
import com.drasabex.app.news.spgtx.databinding.CpuItemOnepicBinding
import com.drasabex.app.news.spgtx.databinding.CpuItemThreepicsBinding
import com.drasabex.app.news.spgtx.databinding.CpuItemVideo3Binding
import com.drasabex.app.news.spgtx.databinding.CpuItemVideoAd2Binding
import com.drasabex.app.news.spgtx.databinding.ListitemAdExpressBinding
import com.drasabex.app.news.spgtx.ui.entry.SpAuditListBean
import com.drasabex.app.news.spgtx.ui.webviewtoapp.BrowserActivityMr as SpBrowserActivity
import com.drasabex.app.news.spgtx.util.ActivityTracker
import com.drasabex.app.news.spgtx.util.FontSizeHelper
import com.drasabex.app.news.spgtx.util.SpFeedParseHelper

class AuditAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list whose indexes are the adapter positions. getItemCount, getItemViewType and
     * onBindViewHolder all read from it by position.
     */
    private var dataSet: MutableList<SpAuditListBean.DataDTO> = mutableListOf()

    /**
     * Each holder wraps one generated view binding and exposes it, so bind code reaches child
     * views through the binding. Being inner classes, the holders keep a reference to this
     * adapter.
     */
    inner class TextTypeViewHolder(val binding: CpuItemOnepicBinding) : RecyclerView.ViewHolder(binding.root)
    inner class ImageTypeViewHolder(val binding: CpuItemThreepicsBinding) : RecyclerView.ViewHolder(binding.root)
    inner class VideoTypeViewHolder(val binding: CpuItemVideo3Binding) : RecyclerView.ViewHolder(binding.root)
    inner class VideoAdTypeViewHolder(val binding: CpuItemVideoAd2Binding) : RecyclerView.ViewHolder(binding.root)
    inner class BDAdTypeViewHolder(val binding: CpuItemBdAdBinding) : RecyclerView.ViewHolder(binding.root)
    inner class CSJAdTypeViewHolder(val binding: ListitemAdExpressBinding) : RecyclerView.ViewHolder(binding.root)
    inner class AudioTypeViewHolder(val binding: AudioTypeBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Appends at the end and notifies only the new range. For example, with 10 rows and 5 new
     * items, start is 10 and positions 10 to 14 are reported as inserted. An empty list notifies a
     * range of 0.
     */
    fun addData(newItems: List<SpAuditListBean.DataDTO>) {
        val start = dataSet.size
        this.dataSet.addAll(newItems)
        notifyItemRangeInserted(start, newItems.size)
    }
    override fun getItemCount() = dataSet.size

    /**
     *
     * 0:文字，1：三张小图，2：大图视频，3：小图视频，4：百度大图广告,5: 穿山甲广告，6： 音频
     */
    override fun getItemViewType(position: Int): Int {
        val dto = dataSet[position]
        // The when has only an else branch, so the choice rests on list sizes alone, and a null
        // list counts as size 0. Three or more URLs in either list gives 1. Otherwise, exactly one
        // URL in either list gives 0, and anything else gives 6. For example, smallImageUrls of
        // size 2 with imageUrls of size 1 gives 0; size 2 with null gives 6; size 1 with size 3
        // gives 1.
        return when (dto.type) {

            else -> {
                val image = dto.imageUrls
                val smallImage = dto.smallImageUrls
                if ((smallImage?.size ?: 0) >= 3 || (image?.size ?: 0) >= 3) {
                    1
                } else if ((smallImage?.size == 1) || (image?.size == 1)) {
                    0
                } else {
                    6
                }
            }
        }
    }

    /**
     * Dispatches on the holder's view type, which RecyclerView took from getItemViewType. Each
     * cast therefore matches the holder that onCreateViewHolder built for that number. Holders are
     * reused across entries, so views and listeners are set again on every bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val dto = dataSet.get(position)
        when(holder.itemViewType){
            0->{
                val textHolder = holder as TextTypeViewHolder
                // The header icon is loaded only when iconUrl is set. With DiskCacheStrategy.ALL,
                // Glide keeps both the fetched data and the decoded, resized image on disk.
                dto.iconUrl?.let { url ->
                    Glide.with(textHolder.binding.headerIconUrl.context)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(textHolder.binding.headerIconUrl)
                }
                textHolder.binding.textView.text = dto.title
                // TextView.setTextSize with a single float argument is in sp, so the title follows
                // FontSizeHelper.defaultSize.
                textHolder.binding.textView.setTextSize(FontSizeHelper.defaultSize)
                // Ad rows load their picture from imageUrls and show fixed labels. Other rows use
                // smallImageUrls, or imageUrls when that has no entry, and show the author and date.
                if(dto.type == "ad"){
                    Glide.with(holder.itemView.context)
                        .load(dto.imageUrls?.firstOrNull() ?: dto.smallImageUrls?.firstOrNull())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(textHolder.binding.imageCc)
                    // Both branches set all three visibilities and both bottom texts. A reused
                    // holder may still show the other kind of entry's state, and whatever is not
                    // reset here would carry over.
                    textHolder.binding.headerIconUrl.visibility = View.GONE
                    textHolder.binding.bottomContainerMislike.visibility = View.VISIBLE
                    textHolder.binding.bottomContainerAdlogo.visibility = View.VISIBLE
                    textHolder.binding.bottomFirstText.text = "精选推荐"
                    textHolder.binding.bottomSecondText.text = "广告"
                    // The listener captures the position given to this bind. remove calls
                    // notifyDataSetChanged, so every visible row is bound again and gets a
                    // listener with its new position.
                    textHolder.binding.bottomContainerMislike.setOnClickListener {
                        remove(position)
                    }
                }else{
                    Glide.with(holder.itemView.context)
                        .load(dto.smallImageUrls?.firstOrNull() ?: dto.imageUrls?.firstOrNull())
                        .into(textHolder.binding.imageCc)
                    textHolder.binding.headerIconUrl.visibility = View.VISIBLE
                    textHolder.binding.bottomContainerMislike.visibility = View.GONE
                    textHolder.binding.bottomContainerAdlogo.visibility = View.GONE
                    textHolder.binding.bottomFirstText.text = dto.author
                    // Ordinary entries show the author, and the date text comes from
                    // SpFeedParseHelper applied to updateTime.
                    textHolder.binding.bottomSecondText.text = SpFeedParseHelper.getTransformedDateString(dto.updateTime)

                }
                val clickAbleList = mutableListOf<View>()
                clickAbleList.add(textHolder.itemView)
                val clickAbleListTwo = mutableListOf<View>()
                // The top activity is looked up when the row is tapped, not at bind time. If
                // ActivityTracker has no top activity, the tap does nothing.
                textHolder.itemView.setOnClickListener {
                    ActivityTracker.getInstance().topActivity?.let { activity ->
                        SpBrowserActivity.startActivity(activity,dto.contentClickUrl,"")
                    }
                }
            }
            1->{
                val imageHolder = holder as ImageTypeViewHolder
                // Any exception thrown while binding this row is caught here. It does not reach
                // RecyclerView.
                runCatching {
                    // If any step in this block throws, the steps before it keep their effect. The
                    // rest of the block is skipped, including the click listener at the end.
                    dto.iconUrl?.let { url ->
                        Glide.with(imageHolder.binding.headerIconUrl.context)
                            .load(url)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(imageHolder.binding.headerIconUrl)
                    }
                    imageHolder.binding.textView.text = dto.title
                    imageHolder.binding.textView.setTextSize(FontSizeHelper.defaultSize)
                    // Ads take the first three entries of imageUrls, in the order left, middle,
                    // right. Other rows take them from smallImageUrls. A missing entry is taken
                    // from the other list.
                    if(dto.type == "ad"){
                        Glide.with(holder.itemView.context)
                            .load(dto.imageUrls?.getOrNull(0) ?: dto.smallImageUrls?.getOrNull(0))
                            .into(imageHolder.binding.imageLeft)
                        Glide.with(holder.itemView.context)
                            .load(dto.imageUrls?.getOrNull(1) ?: dto.smallImageUrls?.getOrNull(1))
                            .into(imageHolder.binding.imageMid)
                        Glide.with(holder.itemView.context)
                            .load(dto.imageUrls?.getOrNull(2) ?: dto.smallImageUrls?.getOrNull(2))
                            .into(imageHolder.binding.imageRight)
                        // Same ad and non-ad switch as the one-picture row: the header icon is
                        // hidden for ads and the not-interested and ad-logo containers are shown.
                        imageHolder.binding.headerIconUrl.visibility = View.GONE
                        imageHolder.binding.bottomContainerMislike.visibility = View.VISIBLE
                        imageHolder.binding.bottomContainerAdlogo.visibility = View.VISIBLE
                        imageHolder.binding.bottomFirstText.text = "精选推荐"
                        imageHolder.binding.bottomSecondText.text = "广告"
                        imageHolder.binding.bottomContainerMislike.setOnClickListener {
                            // Captures this bind's position like the one-picture row; the full
                            // rebind after remove gives each row a fresh value.
                            remove(position)
                        }
                    }else{
                        Glide.with(holder.itemView.context)
                            .load(dto.smallImageUrls?.getOrNull(0) ?: dto.imageUrls?.getOrNull(0))
                            .into(imageHolder.binding.imageLeft)
                        Glide.with(holder.itemView.context)
                            .load(dto.smallImageUrls?.getOrNull(1) ?: dto.imageUrls?.getOrNull(1))
                            .into(imageHolder.binding.imageMid)
                        Glide.with(holder.itemView.context)
                            .load(dto.smallImageUrls?.getOrNull(2) ?: dto.imageUrls?.getOrNull(2))
                            .into(imageHolder.binding.imageRight)
                        imageHolder.binding.headerIconUrl.visibility = View.VISIBLE
                        imageHolder.binding.bottomContainerMislike.visibility = View.GONE
                        imageHolder.binding.bottomContainerAdlogo.visibility = View.GONE
                        imageHolder.binding.bottomFirstText.text = dto.author
                        imageHolder.binding.bottomSecondText.text = SpFeedParseHelper.getTransformedDateString(dto.updateTime)

                    }
                    val clickAbleList = mutableListOf<View>()
                    clickAbleList.add(imageHolder.itemView)
                    val clickAbleListTwo = mutableListOf<View>()
                    imageHolder.itemView.setOnClickListener {
                        ActivityTracker.getInstance().topActivity?.let { activity ->
                            SpBrowserActivity.startActivity(activity,dto.contentClickUrl,"")
                        }
                    }
                }

            }
            2->{
                val videoHolder = holder as VideoTypeViewHolder
                dto.iconUrl?.let { url ->
                    Glide.with(videoHolder.binding.headerIconUrl.context)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(videoHolder.binding.headerIconUrl)
                }
                videoHolder.binding.textView.text = dto.title
                videoHolder.binding.textView.setTextSize(FontSizeHelper.defaultSize)
                // Video rows switch only the labels and visibility here. Their picture is the
                // single thumbnail loaded below, not entries from the URL lists.
                if(dto.type == "ad"){
                    videoHolder.binding.headerIconUrl.visibility = View.GONE
                    videoHolder.binding.bottomContainerMislike.visibility = View.VISIBLE
                    videoHolder.binding.bottomContainerAdlogo.visibility = View.VISIBLE
                    videoHolder.binding.bottomFirstText.text = "精选推荐"
                    videoHolder.binding.bottomSecondText.text = "广告"
                    videoHolder.binding.bottomContainerMislike.setOnClickListener {
                        remove(position)
                    }
                }else{
                    videoHolder.binding.headerIconUrl.visibility = View.VISIBLE
                    videoHolder.binding.bottomContainerMislike.visibility = View.GONE
                    videoHolder.binding.bottomContainerAdlogo.visibility = View.GONE
                    videoHolder.binding.bottomFirstText.text = dto.author
                    videoHolder.binding.bottomSecondText.text = SpFeedParseHelper.getTransformedDateString(dto.updateTime)

                }
                //时长转换
                videoHolder.binding.tvVideoDuration.text = "%02d:%02d".format(dto.duration / 60, dto.duration % 60)
                // The duration above is split into whole minutes and seconds, so 125 shows 02:05.
                // Minutes are not folded into hours, so 3725 shows 62:05. The thumbnail is loaded
                // only when thumbUrl is set.
                val thumbUrl = dto.thumbUrl
                thumbUrl?.let{
                    Glide.with(holder.itemView.context )
                        .load(it)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(videoHolder.binding.ivVideoThumb)
                }

                val clickAbleList = mutableListOf<View>()
                val clickAbleListTwo = mutableListOf<View>()
                clickAbleList.add(videoHolder.itemView)
            }
            5->{

            }
            // The cast matches because onCreateViewHolder builds an AudioTypeViewHolder for 6 and
            // for every other number it does not match. No view in the audio layout is filled in.
            6->{
                //音频
                val audioHolder = holder as AudioTypeViewHolder
            }
        }
    }

    /**
     * Maps each view type to its binding, and 6 or any number outside 0 to 5 falls to the audio
     * layout. inflate receives the parent so the root's layout params are resolved. attachToRoot
     * is false because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = CpuItemOnepicBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                //文字布局
                TextTypeViewHolder(binding)
            }
            1 -> {
                val binding = CpuItemThreepicsBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                //三张图布局
                ImageTypeViewHolder(binding)
            }
            2 -> {
                val binding = CpuItemVideo3Binding.inflate(LayoutInflater.from(parent.context),parent,false)
                //视频布局
                VideoTypeViewHolder(binding)
            }
            3 -> {
                val binding = CpuItemVideoAd2Binding.inflate(LayoutInflater.from(parent.context),parent,false)
                //视频布局
                VideoAdTypeViewHolder(binding)
            }
            4-> {
                val binding = CpuItemBdAdBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                //百度大屏广告布局
                BDAdTypeViewHolder(binding)
            }
            5->{
                val binding = ListitemAdExpressBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                //穿山甲
                CSJAdTypeViewHolder(binding)
            }
            else -> {
                val binding = AudioTypeBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                //音频
                AudioTypeViewHolder(binding)
            }
        }
    }

    /**
     * Keeps the passed list itself rather than a copy. Later remove calls therefore change the
     * caller's list too, and edits the caller makes show up on the next bind. notifyDataSetChanged
     * makes every visible row bind again.
     */
    fun setData(newItems: MutableList<SpAuditListBean.DataDTO>) {
        this.dataSet = newItems
        notifyDataSetChanged()
    }

    /**
     * removeAt throws if position is no longer within the list. notifyDataSetChanged is used
     * instead of an item-removed notice, so all rows bind again, positions are renumbered, and no
     * removal animation runs.
     */
    private fun remove(position: Int){
        this.dataSet.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * Applies FontSizeHelper.defaultSize in sp, the same value the bind branches set on each
     * title.
     */
    private fun setTitleSize(view: TextView) {
        view.setTextSize(FontSizeHelper.defaultSize)
    }

}
