/*
 * Paints one entry of a navigation bar as chosen and the rest as normal. Callers set items and
 * normalIcons, optionally selectedIcons, titles and text colors, then call select. select swaps
 * each item's R.id.iv icon and R.id.tv title and reports only the chosen item to the listener.
 */
package com.melvitix.tools.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lannolia.comic.R

class BottomNavigationBar(context:Context,attrs:AttributeSet):LinearLayout(context,attrs) {
    var normalIcons: List<Int>? = null
    var selectedIcons: List<Int>? = null
    var selectedTextColor=0
    var normalTextColor=0
    var titles: List<String>? = null
    var items:List<Item>? = null
    private var layoutParams:LayoutParams? = null
    var listener:OnSelectListener? = null
    lateinit var activity:Activity
    init {
        // The view must be created with an Activity context; any other Context makes this cast
        // throw.
        activity = context as Activity
    }
    fun setOnSelectListener(listener:OnSelectListener?){
        this.listener = listener
    }
    inner class Item(var view:View,var index:Int)
    /**
     * items and normalIcons must be set, with an icon for each item, or the !! and indexing throw.
     * An out-of-range selected paints every item normal and notifies no one.
     */
    fun select(selected:Int) {
            for(i in 0 until items!!.size){
                val icon =  items!![i].view.findViewById<ImageView>(R.id.iv)
                val text: TextView =  items!![i].view.findViewById<TextView>(R.id.tv)
                if(i == selected){
                    if(selectedIcons?.isNotEmpty()==true){
                        icon.setImageResource(selectedIcons!![i])
                    }else{
                        icon.setImageResource(normalIcons!![i])
                    }
                    if(titles!=null){
                        if(titles!!.size > i){
                            // 0 means unset: the chosen title falls back to normalTextColor, and
                            // with both 0 its color is left unchanged.
                            val color = if(selectedTextColor!=0) selectedTextColor else normalTextColor
                            if(color!=0){
                                text.setTextColor(color)
                            }
                            text.text = titles!![i]
                        }else{
                            // Example: three items, two titles, select(1) gives item 1
                            // selectedIcons[1] and its title, and hides item 2's text.
                            text.visibility = GONE
                        }
                    }else{
                        text.visibility = GONE
                    }
                    listener?.onSelect(items!![i].view ,i)
                }else{
                    icon.setImageResource(normalIcons!![i])
                    if(titles!=null && titles!!.size> i){
                        if(normalTextColor!=0){
                            text.setTextColor(normalTextColor)
                        }
                        text.text = titles!![i]
                    }else{
                        text.visibility = GONE
                    }
                }
            }
    }
    interface OnSelectListener{
        fun onSelect(view:View,pos:Int)
    }
}
