/*
 * Shows a swipe-to-refresh list of notes from a view model shared with the host activity, opening
 * the editor on a tap and passing delete taps to the view model. The binding is inflated in
 * onCreateView, and the adapter and refresh listener are built in initListView. initObservables
 * subscribes to the notes list and delete results, and each emitted list replaces the adapter
 * contents and switches between the list and the empty view.
 */
package com.sellano.app.legalleads.feature.note

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sellano.app.databinding.FragmentNotesBinding
import com.sellano.app.legalleads.model.data.Note
import com.sellano.app.ui.fragment.BaseFragment
import com.sellano.app.ui.loadingindicator.LoadNextOnScroll
import com.sellano.app.ui.view.setup
import com.sellano.app.model.livedata.observeLiveData
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class NotesFragment : BaseFragment() {

    private lateinit var binding: FragmentNotesBinding
    /**
     * sharedViewModel scopes this instance to the host activity, so other fragments of that
     * activity share the same notes state.
     */
    private val viewModel by sharedViewModel<NoteViewModel>()
    private lateinit var adapter: NoteAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNotesBinding.inflate(inflater, container, false)
        // Exposes the view model to the layout's data-binding expressions.
        binding.viewModel = viewModel

        context ?: return binding.root

        return binding.root
    }

    override fun initViews(rootView: View) {
        initListView()
    }

    private fun initListView() {
        val onClickListener = object : NoteAdapter.OnClickListener {
            override fun onItemClick(item: Note) {
                // A note with a null lead id passes an empty string instead.
                screenNavigator.showEditNoteActivity(
                    item.id,
                    item.leadId.orEmpty()
                )
            }

            override fun onClickDelete(item: Note) {
                viewModel.onDeleteNote(item)
            }
        }
        adapter = NoteAdapter(onClickListener)
        binding.listView.setup(
            adapter = adapter,
            loadNextOnScroll = LoadNextOnScroll(binding.swipeRefreshLayout)
        )
        binding.swipeRefreshLayout.setOnRefreshListener {
            onRefresh()
        }
    }

    private fun onRefresh() {
        viewModel.doRefresh()
    }

    override fun initObservables() {
        observeLiveData(viewModel.notesLiveData, onSuccessCall = ::updateList)
        observeLiveData(viewModel.deleteNoteResult, onSuccessCall = {}) //do nothing
        // Called after both observers are registered, so the view model is only told once they are
        // attached.
        viewModel.onInitializedObservables()
    }

    /**
     * For an empty list, emptyView shows and both listView and buttonCreate hide; for three notes,
     * the list and button show and emptyView hides.
     */
    private fun updateList(list: List<Note>) {
        adapter.submitList(list)
        binding.emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        binding.listView.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        binding.buttonCreate.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }
}
