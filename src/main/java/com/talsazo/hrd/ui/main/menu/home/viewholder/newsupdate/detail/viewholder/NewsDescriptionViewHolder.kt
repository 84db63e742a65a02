/*
 * Renders a news item's description as HTML inside a WebView row. The factory inflates the
 * binding, and init calls setView at once, so the content loads once per holder for the NewsUpdate
 * it was given, not in a separate bind step. setView puts a style block for a bundled font and
 * image sizing in front of the description before handing it to the WebView.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.data.model.response.success.newsupdate.NewsUpdate
import com.talsazo.hrd.databinding.VhNewsUpdateDetailDescriptionBinding

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NewsDescriptionViewHolder constructor(
    private val binding: VhNewsUpdateDetailDescriptionBinding,
    private val mNewsUpdate: NewsUpdate
):RecyclerView.ViewHolder(
    binding.root
){

    init {
        setView()
    }

    fun setView(){
        binding.webView.settings.javaScriptEnabled = true
        // The description is read here when setView runs. The emission then switches to the main
        // thread, where WebView calls must happen.
        Observable.just(mNewsUpdate.desc)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {

                // The stylesheet text is passed as an argument, not as the format string, so its
                // "100%" is not parsed as a format specifier.
                var html = String.format(
                    "%s%s",
                    "<style type=\"text/css\">@font-face {font-family: ibmplexsansmedium;src: url(\"file:///android_asset/IBMPlexSans-Medium.ttf\")} body{font-family:ibmplexsansmedium} img{display: inline;height: auto;max-width: 100%;",
                    "}</style>"
                )
                html += it

                binding.webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "")
            }
    }

    companion object{
        fun from(parent: ViewGroup, mNewsUpdate: NewsUpdate): NewsDescriptionViewHolder{
            val inflater = LayoutInflater.from(parent.context)
            val binding = VhNewsUpdateDetailDescriptionBinding.inflate(inflater, parent, false)
            return NewsDescriptionViewHolder(binding, mNewsUpdate)
        }
    }
}
