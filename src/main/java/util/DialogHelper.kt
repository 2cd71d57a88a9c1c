/*
 * Wraps dialog_common in a plain Dialog. The Builder inflates the layout and creates the dialog
 * when it is constructed, and each setter changes that one dialog at once. So create() returns the
 * same instance however often it is called, and it never shows the dialog.
 */
package util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import app.binding.DialogCommonBinding

/** The app's common dialog, on dialog_common. */
class DialogHelper {
    class Builder(context: Context) {
        private val binding = DialogCommonBinding.inflate(LayoutInflater.from(context))
        private val dialog = Dialog(context)

        init {
            dialog.setContentView(binding.root)
            // A transparent window background leaves only the layout's own drawing visible around
            // its content.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Only a positive button is offered.
            binding.cancelButton.visibility = View.GONE
        }

        fun setCancelable(cancelable: Boolean) {
            dialog.setCancelable(cancelable)
        }

        fun setMessage(message: String) {
            binding.messageText.text = message
        }

        fun setPositiveButton(textRes: Int, listener: View.OnClickListener) {
            binding.okButtonText.setText(textRes)
            binding.okButton.setOnClickListener(listener)
        }

        fun dismiss() {
            dialog.dismiss()
        }

        fun create(): Dialog = dialog
    }
}
