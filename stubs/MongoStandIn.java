// Stand-in for the MongoDB server, not part of the program: it starts the in-memory server of
// de.bwaldvogel:mongo-java-server on 127.0.0.1:27017 and runs until stopped (Ctrl-C).
import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

/**
 * Stored data is lost when the process stops, unlike a real MongoDB server.
 */
public class MongoStandIn {
    public static void main(String[] args) {
        MongoServer server = new MongoServer(new MemoryBackend());
        server.bind("127.0.0.1", 27017);
        System.out.println("Stand-in MongoDB server listening on 127.0.0.1:27017");
    }
}
