/*
 * Maps the feedback page's layout, view ids, drawables and strings onto short constants in nested
 * objects, so RateFragment2 can use names such as R2.Id.btnSend instead of the module's R fields.
 */
package com.lanbenix.ratemodule

/** The feedback page's resources under the names RateFragment2 uses. */
object R2 {
    object Layout {
        const val fragment_rate = R.layout.fragment_rate
    }

    object Id {
        const val tvBad = R.id.tvBad
        const val tvGood = R.id.tvGood
        const val tvExcellent = R.id.tvExcellent
        const val tvComment1 = R.id.tvComment1
        const val tvComment2 = R.id.tvComment2
        const val btnAsk = R.id.btnAsk
        const val btnSend = R.id.btnSend
        const val btnGive = R.id.btnGive
    }

    /** The faces and button icons (drawables). */
    object Font {
        const val bad = R.drawable.ic_rate_bad
        const val good = R.drawable.ic_rate_good
        const val excellent = R.drawable.ic_rate_excellent
        /**
         * ask and send point at the same drawable, and give at the same one as excellent, so
         * changing one of those files changes both icons.
         */
        const val ask = R.drawable.ic_rate_feedback
        const val send = R.drawable.ic_rate_feedback
        const val give = R.drawable.ic_rate_excellent
    }

    object Strings {
        const val commentBad1 = R.string.rate_comment_bad_1
        const val commentBad2 = R.string.rate_comment_bad_2
        const val commentGood1 = R.string.rate_comment_good_1
        const val commentGood2 = R.string.rate_comment_good_2
        const val commentExcellent1 = R.string.rate_comment_excellent_1
        const val commentExcellent2 = R.string.rate_comment_excellent_2
    }
}
