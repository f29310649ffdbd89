/*
 * Shows a row with a name, a content line, a time and a head picture. The row can be built in two
 * ways. One constructor is for code: it inflates layout_vx_small and fills the row from its
 * arguments. The other is for XML: it inflates layout_vx and fills the row from the VxItemView
 * styled attributes.
 */
package com.sollalia.lib.skin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sollalia.lib.skin.R

class VxItemView : ConstraintLayout {
    /**
     * 代码中直接创建用
     */
    constructor(context: Context,  name:String, content:String, time:String, img:Int) : super(context) {

        // Because this view is passed as the root, the layout's children are attached to it, so
        // the lookups below search this view's own children.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_vx_small, this)

        val tvName = view.findViewById<TextView>(R.id.tv_name)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        val tvTime = view.findViewById<TextView>(R.id.tv_time)
        val ivHeadPicture = view.findViewById<ImageView>(R.id.iv_headPicture)

        tvName.text = name
        tvContent.text = content
        tvTime.text = time
        ivHeadPicture.setImageResource(img)


    }
    /**
     * 设置自定义view属性用的
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_vx, this)
        // The TypedArray must be recycled after use, so every attribute is read into a local first
        // and recycle is called before any view is filled.
        val typed = context.obtainStyledAttributes(attrs, R.styleable.VxItemView)

        val name = typed.getString(R.styleable.VxItemView_vx_name)

        val content = typed.getString(R.styleable.VxItemView_vx_content)

        val time = typed.getString(R.styleable.VxItemView_vx_time)

        // If vx_head is not set in XML, the launcher icon is shown as the head picture.
        val img = typed.getResourceId(R.styleable.VxItemView_vx_head, R.drawable.ic_launcher)
        typed.recycle()

        val tvName = view.findViewById<TextView>(R.id.tv_name)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        val tvTime = view.findViewById<TextView>(R.id.tv_time)
        val ivHeadPicture = view.findViewById<ImageView>(R.id.iv_headPicture)

        // getString returns null for an attribute that is not set, and the ?: turns that into an
        // empty text.
        tvName.text = name?:""
        tvContent.text = content?:""
        tvTime.text = time?:""
        ivHeadPicture.setImageResource(img)

        println("img ==-=-= $img")
    }
}
