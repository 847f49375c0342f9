/*
 * Custom row that shows a coloured marker, a tag label and a value text, inflated from
 * PointResultItemBinding into this RelativeLayout. The tag and marker colour can come from XML
 * attributes when the view is built from a layout. Later calls to setData overwrite the tag, value
 * and marker together.
 */
package com.zenlanex.ipexplore.ip.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.binding.PointResultItemBinding
import com.zenlanex.ipexplore.R

class HomeChartItemView : RelativeLayout {
    /**
     * Assigned once in each constructor, before init runs, so init and setData can always reach
     * the child views.
     */
    private var binding: PointResultItemBinding

    constructor(context: Context) : super(context) {
        // Passing this as the parent attaches the inflated row directly to this layout.
        binding = PointResultItemBinding.inflate(LayoutInflater.from(context), this)
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        binding = PointResultItemBinding.inflate(LayoutInflater.from(context), this)
        init(attributeSet)
    }

    private fun init(attributeSet: AttributeSet? = null) {
        gravity = Gravity.CENTER_VERTICAL

        if (attributeSet != null) {
            // The attributes are read by position: index 0 is the tag text and index 1 is the
            // point type.
            val tArray =
                context.obtainStyledAttributes(attributeSet, R.styleable.HomeChartItemView)
            val tag = tArray.getString(0)
            binding.pointTagText.text = tag.toString()
            // Point type defaults to 1 (the blue marker) when the XML omits it.
            val pointType = tArray.getInt(1, 1)
            setPointBackground(pointType)
            // The typed array must be recycled after reading, which is why this runs after both
            // values are taken.
            tArray.recycle()
        }
    }

    fun setData(tag: String, value: String, pointType: Int) {
        binding.pointTagText.text = tag
        binding.percentText.text = value
        setPointBackground(pointType)
    }


    /**
     * Picks the marker drawable for the point type; unknown types fall back to pt_pr.
     */
    private fun setPointBackground(pointType: Int) {
        when (pointType) {
            1 -> binding.pointView.setBackgroundResource(R.drawable.pt_blue)
            2 -> binding.pointView.setBackgroundResource(R.drawable.pt_green)
            3 -> binding.pointView.setBackgroundResource(R.drawable.pt_red)
            4 -> binding.pointView.setBackgroundResource(R.drawable.pt_holo_blue)
            5 -> binding.pointView.setBackgroundResource(R.drawable.pt_holo_orange)
            else -> binding.pointView.setBackgroundResource(R.drawable.pt_pr)
        }
    }
}
