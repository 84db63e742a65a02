/*
 * Shows the accounts picked for sharing as a list of name rows, each with a remove button. The
 * caller hands over the backing list with setAdapter, and addNewAccount adds more accounts to the
 * front of it. A remove tap notifies the RecyclerView that the tapped position was removed, then
 * passes the account to onRemoveSelectingAccountClick.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.sharetolearn

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistAccount
import com.talsazo.hrd.databinding.ViewItemUserBinding

class SelectedAccountToShareAdapter :
    RecyclerView.Adapter<SelectedAccountToShareAdapter.AccountItemViewHolder>() {

    private var dataManager: DataManager? = null

    /**
     * setAdapter replaces this reference with the caller's own list, so the caller and the adapter
     * share one list object.
     */
    private var accountShareAccountList: ArrayList<PlaylistAccount> = ArrayList()

    var onRemoveSelectingAccountClick: ((account: PlaylistAccount) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountItemViewHolder {
        val binding = ViewItemUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AccountItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AccountItemViewHolder, position: Int) {
        val dataModel = accountShareAccountList[position]
        holder.bind(dataModel)
    }

    fun addNewAccount(newAccountShareAccountList: ArrayList<PlaylistAccount>) {
        // Inserting at index 0 keeps the new accounts in their given order ahead of the old ones,
        // e.g. [C] plus [A, B] becomes [A, B, C]; every row is then redrawn.
        accountShareAccountList.addAll(0, newAccountShareAccountList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return accountShareAccountList.size
    }

    /**
     * Nothing is notified here, so rows already on screen stay as they are until the next notify
     * call.
     */
    fun setAdapter(dataManager: DataManager, accountShareAccountList: ArrayList<PlaylistAccount>) {
        this.dataManager = dataManager
        this.accountShareAccountList = accountShareAccountList
    }

    open inner class AccountItemViewHolder(val binding: ViewItemUserBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(account: PlaylistAccount) {
            with(binding) {
                // String.format prints a null first or last name as "null".
                tvName.text = String.format("%s %s", account.firstName, account.lastName)
                removeAccountButton.setOnClickListener {
                    notifyItemRemoved(adapterPosition)
                    // call remove event
                    onRemoveSelectingAccountClick?.invoke(account)
                }
            }
        }


    }

}
