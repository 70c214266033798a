package com.lanbenix.sportgaminglogomaker.bravolin

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import app.databinding2.ActivityLogoDetailsBinding
import com.bumptech.glide.Glide
import com.lanbenix.sportgaminglogomaker.utils.AppUtils

/**
 * One exported logo (the gallery uri in key_logo_details_uri_result): preview, share, back home.
 */
class LogoDetailsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLogoDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLogoDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val uri = IntentCompat.getParcelableExtra(intent, "key_logo_details_uri_result", Uri::class.java)
        Glide.with(this).load(uri).into(binding.imagePreview)

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.txtShare.setOnClickListener { uri?.let { AppUtils.sharePhoto(this, it) } }
        // Opened from the main screen, so closing this one returns there.
        binding.txtHome.setOnClickListener { finish() }
    }
}
