/*
 * Drives TriggerManager with hand-set triggers: each test writes rule files into a temporary
 * config directory, loads them, then fires triggers one tick at a time and checks which hint texts
 * are shown, in order.
 */
package com.torbevan.hudtips.client.trigger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torbevan.hudtips.client.config.HudConfig;
import com.torbevan.hudtips.client.config.TriggerConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TriggerManagerTest {

    /** A trigger whose state the test sets. */
    private static class TestTrigger implements HudTrigger {
        private final String type;
        private final boolean continuous;
        private boolean active;
        private boolean changed;

        TestTrigger(String type, boolean continuous) {
            this.type = type;
            this.continuous = continuous;
        }

        @Override public void init(TriggerConfig triggerConfig, HudConfig globalConfig) { }
        /**
         * Reports a change only while fire has set changed, so on any tick only the fired trigger
         * is processed.
         */
        @Override public boolean tick() { return changed; }
        @Override public List<Object> getActiveTriggers() { return active ? List.of(type) : List.of(); }
        @Override public void reset() { active = false; }
        @Override public int getPriority() { return 0; }
        @Override public String getType() { return type; }
        @Override public boolean isContinuous() { return continuous; }
    }

    @TempDir
    Path configDir;
    private final TriggerManager manager = new TriggerManager();
    private final TestTrigger event = new TestTrigger("event", false);
    private final TestTrigger held = new TestTrigger("held", true);
    /**
     * event and other are one-shot, held is continuous; all three are registered before each test
     * so their flags exist when load parses rules.
     */
    private final TestTrigger other = new TestTrigger("other", false);

    @BeforeEach
    void register() {
        manager.register(event);
        manager.register(held);
        manager.register(other);
    }

    /** Writes a trigger's config file with these rules, in JSON with ' for ". */
    private void write(String type, String rules) throws IOException {
        // Every ' becomes ", so rule texts written here cannot contain one.
        Files.writeString(configDir.resolve(type + ".json"), ("{'rules': [" + rules + "]}").replace('\'', '"'));
    }

    private void fire(TestTrigger trigger, boolean active) {
        trigger.active = active;
        trigger.changed = true;
        manager.tick();
        // Clearing changed after the tick keeps later plain manager.tick calls from refiring this
        // trigger.
        trigger.changed = false;
    }

    private List<String> shown() {
        return manager.activeHints.stream().map(hint -> hint.rule.text).toList();
    }

    @Test
    void showsARuleOnceUntilADismissOnTriggerFires() throws IOException {
        write("event", "{'text': 'a', 'triggerOn': {'event': 1}, 'dismissOn': ['other']},"
                + "{'text': 'b', 'triggerOn': {'held': 1}}");
        // Both rules count though b keys on held: the file a rule sits in does not pick its
        // trigger, only its triggerOn does.
        assertEquals(2, manager.load(configDir)); // held and other have no file: no rules
        fire(event, true);
        // Firing again leaves one copy of a; b never shows since held did not fire.
        fire(event, true);
        assertEquals(List.of("a"), shown());
        // other has no rules of its own but dismisses a through a's dismissOn.
        fire(other, true);
        assertEquals(List.of(), shown());
    }

    @Test
    void continuousTriggerGoingInactiveRemovesItsHints() throws IOException {
        write("held", "{'text': 'a', 'triggerOn': {'held': 1}}, {'text': 'b', 'triggerOn': {'event': 1}}");
        manager.load(configDir);
        fire(held, true);
        fire(event, true);
        assertEquals(List.of("a", "b"), shown());
        // held going inactive drops only a, whose triggerOn names it; b stays though it sits in
        // held's file.
        fire(held, false);
        assertEquals(List.of("b"), shown());
    }

    @Test
    void tickLimitRemovesTheHint() throws IOException {
        write("event", "{'text': 'a', 'triggerOn': {'event': 1}, 'dismissOn': ['tick:2']}");
        manager.load(configDir);
        // fire adds a and ticks it once; the next tick reaches the limit of 2 and removes it.
        fire(event, true);
        assertEquals(List.of("a"), shown());
        manager.tick();
        assertEquals(List.of(), shown());
    }

    @Test
    void templateTriggerWithoutPlayerReportsNoChange() {
        TriggerTemplate template = new TriggerTemplate();
        // Minecraft's player is null unless set, so the template reports neither a change nor
        // active triggers.
        assertFalse(template.tick());
        assertTrue(template.getActiveTriggers().isEmpty());
    }
}
