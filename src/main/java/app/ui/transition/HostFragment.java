package app.ui.transition;

import a.m.h.a_2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.leanback.app.ProgressBarManager;

/**
 * Base of the screens' fragments: runs the entrance transition through its state machine, shows
 * the progress bar while the entrance is prepared, and while resumed hands the broadcasts that
 * match intentFilter to onReceive.
 */
public class HostFragment extends Fragment {
    public final a_2 stateMachine = new a_2();
    public final a_2.c_2 startState = new a_2.c_2("START", true, false);
    public final a_2.c_2 entranceInitState = new a_2.c_2("ENTRANCE_INIT");
    public final a_2.a_3 entranceNotSupported = new ConditionCheckAction(this, "EntranceTransitionNotSupport");
    public final a_2.c_2 entrancePreparedState = new ShowProgressAction(this, "ENTRANCE_ON_PREPARED", true, false);
    public final a_2.c_2 entranceViewPreparedState = new EntrancePrepareAction(this, "ENTRANCE_ON_PREPARED_ON_CREATEVIEW");
    public final a_2.c_2 entrancePerformState = new PreDrawAction(this, "STATE_ENTRANCE_PERFORM");
    public final a_2.c_2 entranceEndedState = new EntranceEndedAction(this, "ENTRANCE_ON_ENDED");
    public final a_2.c_2 entranceCompleteState = new a_2.c_2("ENTRANCE_COMPLETE", true, false);
    public final a_2.b_2 createEvent = new a_2.b_2("onCreate");
    public final a_2.b_2 createViewEvent = new a_2.b_2("onCreateView");
    public final a_2.b_2 prepareEntranceEvent = new a_2.b_2("prepareEntranceTransition");
    public final a_2.b_2 startEntranceEvent = new a_2.b_2("startEntranceTransition");
    public final a_2.b_2 entranceEndEvent = new a_2.b_2("onEntranceTransitionEnd");
    public final ProgressBarManager progressBarManager = new ProgressBarManager();
    public Object entranceTransition;
    public IntentFilter intentFilter;
    public final ReceiverAdapter receiver = new ReceiverAdapter(this);
    public boolean receiverRegistered;

    public void createStateMachineStates() {
        stateMachine.a(startState);
        stateMachine.a(entranceInitState);
        stateMachine.a(entrancePreparedState);
        stateMachine.a(entranceViewPreparedState);
        stateMachine.a(entrancePerformState);
        stateMachine.a(entranceEndedState);
        stateMachine.a(entranceCompleteState);
    }

    public void createStateMachineTransitions() {
        stateMachine.a(startState, entranceInitState, createEvent);
        stateMachine.a(entranceInitState, entranceCompleteState, entranceNotSupported);
        stateMachine.a(entranceInitState, entranceCompleteState, createViewEvent);
        stateMachine.a(entranceInitState, entrancePreparedState, prepareEntranceEvent);
        stateMachine.a(entrancePreparedState, entranceViewPreparedState, createViewEvent);
        stateMachine.a(entrancePreparedState, entrancePerformState, startEntranceEvent);
        stateMachine.a(entranceViewPreparedState, entrancePerformState);
        stateMachine.a(entrancePerformState, entranceEndedState, entranceEndEvent);
        stateMachine.a(entranceEndedState, entranceCompleteState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        createStateMachineStates();
        createStateMachineTransitions();
        stateMachine.b();
        super.onCreate(savedInstanceState);
        stateMachine.a(createEvent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        stateMachine.a(createViewEvent);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (intentFilter != null && !receiverRegistered) {
            getActivity().registerReceiver(receiver, intentFilter);
            receiverRegistered = true;
        }
    }

    @Override
    public void onPause() {
        if (receiverRegistered) {
            getActivity().unregisterReceiver(receiver);
            receiverRegistered = false;
        }
        super.onPause();
    }

    /**
     * A broadcast that matched intentFilter.
     */
    public void onReceive(Context context, Intent intent) {
    }

    public Object createEntranceTransition() {
        return null;
    }

    public void runEntranceTransition(Object transition) {
    }

    public void onEntranceTransitionPrepare() {
    }

    public void onEntranceTransitionStart() {
    }

    public void onEntranceTransitionEnd() {
    }
}
