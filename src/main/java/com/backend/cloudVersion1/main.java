/*
 * Command-line tool that moves settings documents between local JSON files and the basics
 * collection of a MongoDB database. The client, database and collection are created when the class
 * loads, using the MONGODB_URI environment variable when it is set. downloadFile keeps the fetched
 * document and its id in static fields, and updateString and updateInt edit one section of that
 * document and then replace the stored copy, so a download must come first. IDs are always matched
 * as strings.
 */
package com.backend.cloudVersion1;

import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoClients;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoDatabase;
import com.mongodb.client.model.Filters;

import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bson.Document;
import org.bson.conversions.Bson;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class main {

    public static String uri = System.getenv().getOrDefault("MONGODB_URI", "mongodb+srv://<username>:<password>@cluster0.example/?retryWrites=true&w=majority");

    public static MongoClient mongoClient = MongoClients.create(uri);

    public static MongoDatabase database = mongoClient.getDatabase("CPS714");

    static MongoCollection<Document> collection = database.getCollection("basics");

    /**
     * The last document fetched by downloadFile, or null if that lookup found nothing; the update
     * methods edit it in place.
     */
    static Document doc;

    static moveSettings moveSet;
    static droneSettings droneSet;
    static frontSettings frontSet;
    static ledSettings ledSet;
    static recordSettings recordSet;
    static simSettings simSet;
    /**
     * Numeric id of that document, turned back into a string filter on every write.
     */
    static int docId = 0;

    public static void uploadFile(MongoCollection<Document> coll, String fileName){
        // Any failure in reading, JSON parsing or the insert ends in the same message.
        try{
            String data = new String (Files.readAllBytes(Paths.get(fileName).toAbsolutePath()));
            Document d = Document.parse(data);
            coll.insertOne(d);
        }
        catch(Exception e){
            System.out.println("File Error");
        }
    }

    public static void downloadFile(MongoCollection<Document> coll, int id){
        Bson filter = Filters.eq("_id", Integer.toString(id));
        // docId is set even when no document matches, and in that case doc becomes null.
        docId = id;
        doc = coll.find(filter).first();
        if (doc != null) {
            try{
                // Writes to <id>.json in the working directory, so id 7 gives 7.json, overwriting
                // any existing file.
                FileWriter fw = new FileWriter(Integer.toString(id) + ".json");
                fw.write(doc.toJson());
                fw.close();
            }catch(IOException e){
                System.out.println("Error in opening and writing to file");
            }            
        } else{
            System.out.println("Error in retreiving file");
        }
    }

    public static void updateString(String c, String tag, String value){

        Bson filter = Filters.eq("_id", Integer.toString(docId));
        // c names a top-level section such as "ledSettings"; the whole document, not only that
        // section, is then sent to replaceOne.
        Document sub = (Document)doc.get(c); 
        sub.replace(tag, value);
        doc.replace(c, sub);
        collection.replaceOne(filter, doc);

    }

    public static void updateInt(String c, String tag, int value){

        Bson filter = Filters.eq("_id", Integer.toString(docId));
        Document sub = (Document)doc.get(c); 
        sub.replace(tag, value);
        doc.replace(c, sub);
        collection.replaceOne(filter, doc);
    }

    public static void setMovement(String id){
        downloadFile(collection, Integer.parseInt(id));

        moveSet = new moveSettings((Document)doc.get("moveSettings"));
        System.out.println(moveSet.getAll());

    }

    public static void updateFile(MongoCollection<Document> coll, String fileName){
        try{
            String data = new String (Files.readAllBytes(Paths.get(fileName).toAbsolutePath()));
            Document d = Document.parse(data);
            String idStr = d.getString("_id");
            Bson filter = Filters.eq("_id", idStr);
            // Replacement is a delete of the document whose _id matches the file's, followed by a
            // fresh insert; uploadFile reads and parses the file a second time.
            coll.deleteOne(filter);
            uploadFile(coll, fileName);
        }
        catch(Exception e){
            System.out.println("File Already Exists");
        }
    }

    // Commands: D <id> download, U <file> replace, P <file> upload, M <id> print movement settings
    public static void main(String[] args) {
        // Zero arguments does nothing and one prints a warning; with two or more, only the first
        // two are used, and a non-numeric id for D or M throws NumberFormatException.
        int len = args.length;
        if(len == 0){}
        else if (len == 1){
            System.out.println("Command too short");
        }else{
            String op = args[0];
            switch (op){
                case "D":
                    downloadFile(collection, Integer.parseInt(args[1]));
                    break;
                case "U":
                    updateFile(collection, args[1]);
                    break;
                case "P":
                    uploadFile(collection, args[1]);
                    break;
                case "M":
                    setMovement(args[1]);
                    break;
                default:
                    System.out.println("no command executed");
                    break;
            }
        }

    
    }   

}
