/*
 * Supplies the fixed option lists for the emote editor: text colors as hex strings, font file
 * paths and template background images. Each method builds a new list on every call, and nothing
 * is kept in fields. NewEmoteViewModel calls all three methods once. It takes the first color and
 * the first font as its starting values, so each list's first entry is the one constructed with an
 * extra true argument.
 */
package com.sollalia.font.app.module.emotediy

import com.sollalia.font.app.R
import com.sollalia.font.app.data.bean.PhotoTemplateBean
import com.sollalia.font.app.data.bean.TextColorBean
import com.sollalia.font.app.data.bean.TextStyleBean

class DIYEmoteDataProvider {

    /**
     * Returns 40 colors in five rows of eight. The first row holds grays and white. The next four
     * rows repeat roughly the same eight hues, each row darker than the one before.
     */
    fun getTextColorData(): List<TextColorBean> {
        return listOf(
            TextColorBean("#000000",true), TextColorBean("#333333"), TextColorBean("#666666"), TextColorBean("#999999"),TextColorBean("#7F7F7F"), TextColorBean("#AAAAAA"), TextColorBean("#F2F2F2"), TextColorBean("#FFFFFF"),
            TextColorBean("#EC7F8D"), TextColorBean("#FACD91"), TextColorBean("#FEFF80"), TextColorBean("#CAF982"),TextColorBean("#80FFFF"), TextColorBean("#81D3F8"), TextColorBean("#8080FF"), TextColorBean("#C280FF"),
            TextColorBean("#D8021C"), TextColorBean("#F59A23"), TextColorBean("#FEFF00"), TextColorBean("#95F203"),TextColorBean("#00FFFF"), TextColorBean("#04A7F0"), TextColorBean("#1500FF"), TextColorBean("#8402FF"),
            TextColorBean("#A30113"), TextColorBean("#B8741B"), TextColorBean("#BEBF00"), TextColorBean("#6FB601"),TextColorBean("#00BFBF"), TextColorBean("#037DB4"), TextColorBean("#0C00BF"), TextColorBean("#6301BF"),
            TextColorBean("#6D000E"), TextColorBean("#7B4C13"), TextColorBean("#808000"), TextColorBean("#4B7900"),TextColorBean("#008080"), TextColorBean("#025478"), TextColorBean("#05017F"), TextColorBean("#420080"))
    }

    /**
     * The first entry has no path and is flagged true. The other five are relative .ttf paths
     * under fonts/.
     */
    fun getTextStyleData(): List<TextStyleBean> {
        return listOf(
            TextStyleBean("",true), TextStyleBean("fonts/font_03.ttf"), TextStyleBean("fonts/font_04.ttf"), TextStyleBean("fonts/font_05.ttf"),TextStyleBean("fonts/font_06.ttf"), TextStyleBean("fonts/font_07.ttf")
        )
    }

    /**
     * The first two entries carry flags in different argument positions: true is the second
     * argument for the test background and the fourth for the type background. NewEmoteViewModel
     * also uses the type background as its starting mDefaultResId.
     */
    fun getEmoteTemplatData(): List<PhotoTemplateBean> {
        return listOf(
            PhotoTemplateBean(R.mipmap.emote_temp_test_bg,true),
            PhotoTemplateBean(R.mipmap.emote_temp_type_bg,null,null,true),
            PhotoTemplateBean(R.mipmap.emote_temp_img0),
            PhotoTemplateBean(R.mipmap.emote_temp_img1),
            PhotoTemplateBean(R.mipmap.emote_temp_img2),
            PhotoTemplateBean(R.mipmap.emote_temp_img3),
            PhotoTemplateBean(R.mipmap.emote_temp_img4),
            PhotoTemplateBean(R.mipmap.emote_temp_img5),
            PhotoTemplateBean(R.mipmap.emote_temp_img6),
            PhotoTemplateBean(R.mipmap.emote_temp_img7),
            PhotoTemplateBean(R.mipmap.emote_temp_img8),
            PhotoTemplateBean(R.mipmap.emote_temp_img9)
        )
    }

}
