package com.sollalia.font.app.utils

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.sollalia.font.app.databinding.DialogFavorableCommentBinding

object DialogUtils {

    /**
     * The "rate us" dialog: confirm closes it and runs [onConfirm]; cancel only closes it.
     */
    fun showEvaluationDialog(activity: FragmentActivity, onConfirm: () -> Unit) {
        val binding = DialogFavorableCommentBinding.inflate(activity.layoutInflater)
        val dialog = AlertDialog.Builder(activity).setView(binding.root).create()
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        binding.tvSure.setOnClickListener {
            dialog.dismiss()
            onConfirm()
        }
        dialog.show()
    }
}
