/*
 * End-to-end tests for main's command handling and settings classes, run against an in-memory
 * MongoDB server bound to the host and port in main.uri. Tests seed main.collection directly,
 * drive main.main through run, which captures standard output, and then check the printed text,
 * the document returned by stored, or the 1.json file a download leaves in the working directory.
 * The collection is emptied before each test and that file is deleted after it, so tests share
 * only the server.
 */
package com.backend.cloudVersion1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mongodb.ConnectionString;
import com.mongodb.ServerAddress;
import com.mongodb.client.model.Filters;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bson.Document;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// main reaches this in-process server through MONGODB_URI, which pom.xml sets for the test JVM.
class MainTests {

    /**
     * A full record with string _id "1" and every section the settings classes read; moveSettings
     * holds 1–8 and droneSettings 10–13, so the two sections' values can't be mistaken for each
     * other.
     */
    static final String SAMPLE = "{\"_id\": \"1\","
        + " \"moveSettings\": {\"forward\": 1, \"backward\": 2, \"left\": 3, \"right\": 4,"
        + " \"ascend\": 5, \"descend\": 6, \"turn-left\": 7, \"turn-right\": 8},"
        + " \"droneSettings\": {\"left-front\": 10, \"right-front\": 11, \"left-back\": 12, \"right-back\": 13},"
        + " \"frontSettings\": {\"color\": \"red\", \"accents\": \"black\"},"
        + " \"ledSettings\": {\"led0\": \"l0\", \"led1\": \"l1\", \"led2\": \"l2\", \"led3\": \"l3\", \"led4\": \"l4\","
        + " \"led5\": \"l5\", \"led6\": \"l6\", \"led7\": \"l7\", \"led8\": \"l8\", \"led9\": \"l9\"},"
        + " \"recordSettings\": {\"record-key\": \"R\"}, \"simSettings\": {\"power-button\": \"P\"},"
        + " \"userSettings\": {\"username\": \"pilot\", \"password\": \"secret\"}}";

    static MongoServer server;

    @TempDir
    Path dir;

    @BeforeAll
    static void startServer() {
        // Only the first host of the connection string is used, and binding there is how main's
        // own collection reaches this server.
        ServerAddress address = new ServerAddress(new ConnectionString(main.uri).getHosts().get(0));
        server = new MongoServer(new MemoryBackend());
        server.bind(address.getHost(), address.getPort());
    }

    @AfterAll
    static void stopServer() {
        server.shutdownNow();
    }

    @BeforeEach
    void clear() {
        // An empty filter matches every document, so each test starts from an empty collection.
        main.collection.deleteMany(new Document());
    }

    @AfterEach
    void removeDownload() throws Exception {
        // Downloads land as <id>.json in the working directory, not the temp dir; deleteIfExists
        // does nothing for tests that download nothing.
        Files.deleteIfExists(Paths.get("1.json"));
    }

    static String run(String... args) {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Autoflush makes sure everything main prints is in the buffer before it is read.
        System.setOut(new PrintStream(captured, true));
        try {
            main.main(args);
        } finally {
            // Restored in finally, so an exception from main doesn't leave later output captured.
            System.setOut(out);
        }
        return captured.toString();
    }

    String write(String json) throws Exception {
        Path file = dir.resolve("drone.json");
        Files.writeString(file, json);
        return file.toString();
    }

    static Document stored() {
        // Gives null when no document with string _id "1" exists, so the equality checks fail
        // instead of throwing.
        return main.collection.find(Filters.eq("_id", "1")).first();
    }

    @Test
    void uploadStoresTheFilesDocument() throws Exception {
        run("P", write(SAMPLE));
        assertEquals(Document.parse(SAMPLE), stored());
    }

    @Test
    void downloadWritesTheStoredDocumentToIdJson() throws Exception {
        main.collection.insertOne(Document.parse(SAMPLE));
        run("D", "1");
        assertEquals(Document.parse(SAMPLE), Document.parse(Files.readString(Paths.get("1.json"))));
    }

    @Test
    void updateReplacesTheStoredDocument() throws Exception {
        main.collection.insertOne(Document.parse(SAMPLE));
        // SAMPLE contains this substring once, so only forward changes, from 1 to 9.
        String changed = SAMPLE.replace("\"forward\": 1,", "\"forward\": 9,");
        run("U", write(changed));
        assertEquals(Document.parse(changed), stored());
    }

    @Test
    void movementPrintsTheEightValues() {
        main.collection.insertOne(Document.parse(SAMPLE));
        // The eight moveSettings values are joined with underscores in key order, forward through
        // turn-right.
        assertTrue(run("M", "1").contains("1_2_3_4_5_6_7_8"));
    }

    @Test
    void badCommandsAndMissingInputsPrintTheirErrors() {
        // Output is matched by substring, so these texts must equal main's messages exactly; "D"
        // has no id, id 2 is absent from the empty collection, and missing.json is never created.
        assertTrue(run("D").contains("Command too short"));
        assertTrue(run("X", "1").contains("no command executed"));
        assertTrue(run("D", "2").contains("Error in retreiving file"));
        assertTrue(run("P", dir.resolve("missing.json").toString()).contains("File Error"));
    }

    @Test
    void settingsReadTheirSectionsAndWriteUpdatesBack() {
        main.collection.insertOne(Document.parse(SAMPLE));
        // The test relies on this call to leave the fetched document in main.doc, from which each
        // settings object takes its own section.
        main.downloadFile(main.collection, 1);
        droneSettings drone = new droneSettings((Document)main.doc.get("droneSettings"));
        frontSettings front = new frontSettings((Document)main.doc.get("frontSettings"));
        ledSettings led = new ledSettings((Document)main.doc.get("ledSettings"));
        moveSettings move = new moveSettings((Document)main.doc.get("moveSettings"));
        recordSettings record = new recordSettings((Document)main.doc.get("recordSettings"));
        simSettings sim = new simSettings((Document)main.doc.get("simSettings"));
        userSettings user = new userSettings((Document)main.doc.get("userSettings"));
        assertEquals("10_11_12_13", drone.getLeftFront() + "_" + drone.getRightFront() + "_" + drone.getLeftBack() + "_" + drone.getRightBack());
        assertEquals("red_black", front.getColor() + "_" + front.getAccents());
        assertEquals("l0_l9", led.getLed(0) + "_" + led.getLed(9));
        assertEquals("1_2_3_4_5_6_7_8", move.getAll());
        assertEquals("R_P_pilot_secret", record.getRecord() + "_" + sim.getBut() + "_" + user.getUsername() + "_" + user.getPassword());

        // The assertions below read a fresh copy through stored, so each update must write through
        // to the database.
        drone.updateRB(20);
        front.updateAccents("white");
        led.updateLed("blink", 9);
        move.updateTurnRight(30);
        record.updateRecord("Q");
        sim.updateBut("S");
        user.updatePassword("changed");
        Document d = stored();
        assertEquals(20, d.get("droneSettings", Document.class).getInteger("right-back"));
        assertEquals("white", d.get("frontSettings", Document.class).getString("accents"));
        assertEquals("blink", d.get("ledSettings", Document.class).getString("led9"));
        assertEquals(30, d.get("moveSettings", Document.class).getInteger("turn-right"));
        assertEquals("Q", d.get("recordSettings", Document.class).getString("record-key"));
        assertEquals("S", d.get("simSettings", Document.class).getString("power-button"));
        assertEquals("changed", d.get("userSettings", Document.class).getString("password"));
    }
}
